/*
 * Epoxy model for the feed header row, inflated from v_feed_adapter_header with a new
 * SettingsHolder. Setters such as settingsClicked report the change through onMutation before
 * storing it, and the bind hooks check that the model's state still matches what it was when added
 * to the controller.
 */
package feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import app.story.epoxy.SettingsEpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The feed header with the settings button: the generated class of SettingsEpoxyModel, as far as
 * FeedController uses it.
 */
public final class HeaderModel extends SettingsEpoxyModel implements GeneratedModel<SettingsEpoxyModel.SettingsHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, SettingsHolder holder, int position) {
        // Throws if the model was edited after addTo, since a model must not change once added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SettingsHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public final HeaderModel settingsClicked(Function0<Unit> settingsClickListener) {
        onMutation();
        setSettingsClickListener(settingsClickListener);
        return this;
    }

    @Override
    public final HeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // addWithDebugValidation records the state that the pre- and post-bind checks compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.v_feed_adapter_header;
    }

    @Override
    protected final SettingsHolder createNewHolder(ViewParent parent) {
        return new SettingsHolder();
    }
}
