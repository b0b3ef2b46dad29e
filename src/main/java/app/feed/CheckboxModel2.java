package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.veltelio.after11pm.R;

/**
 * Checkbox row whose own state is the checked and showCheckbox flags. Both flags feed equals and
 * hashCode.
 */
public final class CheckboxModel2 extends CheckboxModel implements GeneratedModel<CheckboxModel.CheckboxHolder> {

    @Override
    public final void handlePostBind(CheckboxHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, CheckboxHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final CheckboxModel2 checked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public final CheckboxModel2 showCheckbox(boolean showCheckbox) {
        onMutation();
        this.showCheckbox = showCheckbox;
        return this;
    }

    @Override
    public final CheckboxModel2 id(CharSequence id) {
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
        if (!(o instanceof CheckboxModel2)) return false;
        if (!super.equals(o)) return false;
        CheckboxModel2 that = (CheckboxModel2) o;
        // Both flags compare by value, so toggling either one makes the models unequal.
        if (checked != that.checked) return false;
        if (showCheckbox != that.showCheckbox) return false;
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
        // Example: super.hashCode() of 1, checked true and showCheckbox false give 923521, then
        // 28629152, then 887503712.
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (showCheckbox ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CheckboxEpoxyModel_{" +
                "checked=" + checked +
                ", showCheckbox=" + showCheckbox +
                "}" + super.toString();
    }

    /**
     * Left empty: the superclass unbind is not called here.
     */
    @Override
    public final void unbind(CheckboxHolder holder) {
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_checkbox;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            CheckboxHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, CheckboxHolder holder) {
    }

    @Override
    public final CheckboxModel.CheckboxHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder, so no holder is shared between views.
        return new CheckboxModel.CheckboxHolder();
    }

}
