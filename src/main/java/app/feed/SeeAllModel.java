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
 * "See all" row. Equality covers unavailable by value and the see-all action only by presence.
 */
public final class SeeAllModel extends DimmableModel implements GeneratedModel<DimmableModel.DimmableHolder> {

    @Override
    public final void handlePostBind(DimmableHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DimmableHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final SeeAllModel unavailable(boolean unavailable) {
        onMutation();
        this.unavailable = unavailable;
        return this;
    }

    public final SeeAllModel hasSeeAllAction(Function0<Unit> hasSeeAllAction) {
        onMutation();
        this.hasSeeAllAction = hasSeeAllAction;
        return this;
    }

    @Override
    public final SeeAllModel id(CharSequence id) {
        super.id(id);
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
        if (!(o instanceof SeeAllModel)) return false;
        if (!super.equals(o)) return false;
        SeeAllModel that = (SeeAllModel) o;
        if (unavailable != that.unavailable) return false;
        // Swapping one action for another keeps the models equal; going from null to non-null does
        // not.
        if ((hasSeeAllAction == null) != (that.hasSeeAllAction == null)) return false;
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
        // Example: super.hashCode() of 1, unavailable true and an action set give 923521, then
        // 28629152, then 887503713.
        result = 31 * result + (unavailable ? 1 : 0);
        result = 31 * result + (hasSeeAllAction != null ? 1 : 0);
        return result;
    }

    @Override
    public final void unbind(DimmableHolder holder) {
        // Clears the click listener, so a recycled view keeps no click handler from this binding.
        holder.getView().setOnClickListener(null);
    }

    @Override
    public final String toString() {
        return "SeeAllEpoxyViewModel_{" +
                "unavailable=" + unavailable +
                "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_adapter_seeall;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            DimmableHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DimmableHolder holder) {
    }

    @Override
    public final DimmableModel.DimmableHolder createNewHolder(ViewParent parent) {
        return new DimmableModel.DimmableHolder();
    }

}
