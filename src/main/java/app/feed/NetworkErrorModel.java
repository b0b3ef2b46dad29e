package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Network error row with a retry action. Equality covers the in-progress flag by value and the
 * retry listener only by presence.
 */
public final class NetworkErrorModel extends RetryModel implements GeneratedModel<RetryModel.RetryHolder> {

    @Override
    public final void handlePostBind(RetryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, RetryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onMutation runs before each field changes, and the setter returns this so calls can be chained.
     */
    public final NetworkErrorModel retryListener(Function0<Unit> retryListener) {
        onMutation();
        this.retryListener = retryListener;
        return this;
    }

    public final NetworkErrorModel retryInProgress(boolean retryInProgress) {
        onMutation();
        this.retryInProgress = retryInProgress;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NetworkErrorModel)) return false;
        if (!super.equals(o)) return false;
        NetworkErrorModel that = (NetworkErrorModel) o;
        if (retryInProgress != that.retryInProgress) return false;
        // A different listener instance alone leaves two models equal.
        if ((retryListener == null) != (that.retryListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four fixed slots that always contribute 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (retryInProgress ? 1 : 0);
        result = 31 * result + (retryListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NetworkErrorEpoxyModel_{" +
                "retryInProgress=" + retryInProgress +
                "}" + super.toString();
    }

    @Override
    public final void unbind(RetryHolder holder) {
        // Unbinds first, then removes the click listener, so a recycled retry view no longer calls
        // this model's listener.
        super.unbind(holder);
        holder.getRetryButton().setOnClickListener(null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_network_error;
    }

    /**
     * The same fixed string is passed for every instance, so every model built this way gets an
     * identical id argument.
     */
    public final NetworkErrorModel withNetworkErrorId() {
        id("network_error_id");
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            RetryHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RetryHolder holder) {
    }

    @Override
    public final RetryModel.RetryHolder createNewHolder(ViewParent parent) {
        return new RetryModel.RetryHolder();
    }

}
