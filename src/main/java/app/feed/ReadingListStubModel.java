package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.veltelio.after11pm.R;

/**
 * Placeholder row with no state of its own. Equality and hash depend on the superclass alone, plus
 * four zero slots.
 */
public final class ReadingListStubModel extends PlaceholderModel implements GeneratedModel<PlaceholderModel.PlaceholderHolder> {

    @Override
    public final void handlePostBind(PlaceholderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, PlaceholderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReadingListStubModel)) return false;
        if (!super.equals(o)) return false;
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
        // Example: super.hashCode() of 2 yields 2 times 923521, which is 1847042. Any two stubs
        // equal under super.equals therefore hash alike.
        return result;
    }

    @Override
    public final String toString() {
        return "ReadingListStubEpoxyModel_{" +
                "" +
                "}" + super.toString();
    }

    /**
     * Left empty, so nothing on the holder is reset here.
     */
    @Override
    public final void unbind(PlaceholderHolder holder) {
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_adapter_reading_list_stub;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            PlaceholderHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, PlaceholderHolder holder) {
    }

    @Override
    public final PlaceholderModel.PlaceholderHolder createNewHolder(ViewParent parent) {
        // Every call creates a fresh holder.
        return new PlaceholderModel.PlaceholderHolder();
    }

}
