/*
 * An Epoxy model that subclasses PlaceholderModel in the generated-model shape. It supplies the
 * spacing row layout and a new PlaceholderHolder. It also adds Epoxy's debug checks that the model
 * is not changed once added to a controller or while it is being bound.
 */
package app.episode2;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

/**
 * Epoxy model of PlaceholderModel: the empty row that ChatController adds after the last message,
 * so the last bubble clears the buttons over the list.
 */
public final class SpacingEpoxyModel extends PlaceholderModel implements GeneratedModel<PlaceholderModel.PlaceholderHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.v_chat_adapter_spacing;
    }

    @Override
    protected PlaceholderModel.PlaceholderHolder createNewHolder(ViewParent parent) {
        return new PlaceholderModel.PlaceholderHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after adding it, so the later pre-bind and
        // post-bind checks have a saved state to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PlaceholderModel.PlaceholderHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PlaceholderModel.PlaceholderHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        // Adds no fields of its own, so equality is the superclass's plus a type check, and
        // hashCode delegates to the superclass to match.
        return o == this || (o instanceof SpacingEpoxyModel && super.equals(o));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
