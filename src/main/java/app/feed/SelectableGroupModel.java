package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Group model with no fields of its own. Equality and hash come from the superclass plus four zero
 * slots.
 */
public final class SelectableGroupModel extends SelectableModelGroup implements GeneratedModel<ModelGroupHolder>, TextBuilder {

    @Override
    public final void handlePostBind(ModelGroupHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder holder, int position) {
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
        if (!(o instanceof SelectableGroupModel)) return false;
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
        return result;
    }

    @Override
    public final String toString() {
        return "SelectableGroupEpoxyModel_{" +
                "" +
                "}" + super.toString();
    }

    /**
     * The child model list is passed to the superclass unchanged.
     */
    public SelectableGroupModel(List<? extends EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public final void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
    }

    /**
     * The text is passed straight to id, and this is returned so the call chains like the other
     * setters.
     */
    @Override
    public final TextBuilder text(CharSequence text) {
        id(text);
        return this;
    }

    /**
     * id and layout return this rather than the superclass result, so a chain keeps this instance.
     */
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
