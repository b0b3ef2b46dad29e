/*
 * Feed row for a network error, built on RetryModel with the v_feed_network_error layout.
 * FeedController sets a retry callback and an in-progress flag through the builder methods, can
 * give the row its fixed id through withNetworkErrorId, and adds it through addTo. On unbind,
 * unbindHolder releases the holder and then the retry view's click listener is cleared.
 */
package app.feed;

import android.view.ViewParent;

import app.feed.RetryModel.RetryBuilderInterface;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rj.a_2;

public final class NetworkErrorModel extends RetryModel implements c0_2<RetryModel.RetryHolder>, RetryBuilderInterface {

    @Override
    public final void A(RetryHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(RetryHolder holder, int position) {
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Accepts the callback as an a_2 and stores it in the same retryListener field that
     * retryListener(Function0) below writes.
     */
    public final RetryBuilderInterface setRetryListener(a_2 retryListener) {
        k0();
        this.retryListener = retryListener;
        return this;
    }

    public final RetryBuilderInterface setRetryInProgress(boolean retryInProgress) {
        k0();
        this.retryInProgress = retryInProgress;
        return this;
    }

    @Override
    public final void W(n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NetworkErrorModel)) return false;
        if (!super.equals(o)) return false;
        NetworkErrorModel that = (NetworkErrorModel) o;
        // The flag is compared by value but the retry callback only by null, so a new callback
        // instance on each rebuild does not count as a change.
        if (retryInProgress != that.retryInProgress) return false;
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
        // Matches equals: with super hash h, retryInProgress true and a listener set, the result
        // is h*31^6 + 31 + 1.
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
    public final void q0(RetryHolder holder) {
        unbindHolder(holder);
        // Cleared after unbindHolder so the retry view, once reused, keeps no click listener that
        // leads back to this model's callback.
        holder.getRetryView().setOnClickListener(null);
    }

    @Override
    public final int c0() {
        return R.layout.v_feed_network_error;
    }

    public final RetryBuilderInterface withNetworkErrorId() {
        // Passes the constant string to g0, so every model built this way gets the same value.
        g0("network_error_id");
        return this;
    }

    @Override
    public final s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            RetryHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, RetryHolder holder) {
    }

    @Override
    public final RetryModel.RetryHolder v0(ViewParent parent) {
        return new RetryModel.RetryHolder();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        return c0();
    }

    @Override
    public final RetryModel.RetryHolder createNewHolder(ViewParent parent) {
        return v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }

    @Override
    public final void unbind(RetryHolder holder) {
        q0(holder);
    }

    // The setters, under the names FeedController calls them by; like the ones above, each calls
    // k0() before it writes.

    @Override
    public final RetryBuilderInterface retryListener(Function0<Unit> retryListener) {
        k0();
        this.retryListener = retryListener;
        return this;
    }

    @Override
    public final RetryBuilderInterface retryInProgress(boolean retryInProgress) {
        // Delegates to setRetryInProgress, so both method names write the flag the same way.
        return setRetryInProgress(retryInProgress);
    }
}
