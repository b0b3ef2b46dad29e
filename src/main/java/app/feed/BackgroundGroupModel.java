package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Group model whose only state of its own is an optional background resource. Equals and hashCode
 * extend the superclass result with it.
 */
public final class BackgroundGroupModel extends ReadingListModelGroup implements GeneratedModel<ModelGroupHolder> {

    @Override
    public final void handlePostBind(ModelGroupHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onMutation runs before the field changes, and the setter returns this so calls can be chained. Null
     * is accepted and compares equal only to null.
     */
    public final BackgroundGroupModel backgroundRes(Integer backgroundRes) {
        onMutation();
        this.backgroundRes = backgroundRes;
        return this;
    }

    @Override
    public final BackgroundGroupModel id(CharSequence id) {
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
        if (!(o instanceof BackgroundGroupModel)) return false;
        if (!super.equals(o)) return false;
        BackgroundGroupModel that = (BackgroundGroupModel) o;
        // A null-safe comparison: two nulls match, but null against a value does not.
        if (backgroundRes != null ? !backgroundRes.equals(that.backgroundRes) : that.backgroundRes != null) return false;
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
        // Example: with super.hashCode() of 1 and a null resource, the result is 923521 (31 to the
        // fourth). Int arithmetic wraps on overflow, so equal models still hash alike.
        result = 31 * result + (backgroundRes != null ? backgroundRes.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BackgroundGroupEpoxyModel_{" +
                "backgroundRes=" + backgroundRes +
                "}" + super.toString();
    }

    public BackgroundGroupModel(List<? extends EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public final void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int value) {
        super.layout(value);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            ModelGroupHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ModelGroupHolder holder) {
    }

}
