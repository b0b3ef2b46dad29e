/*
 * Row model for a checkbox item, built on CheckboxModel with the v_checkbox layout and a new
 * CheckboxHolder for each view. ReadingListController sets checked and showCheckbox through the
 * chained setters before the model is added through addTo. Both flags take part in equals and
 * hashCode, so a change to either makes Epoxy treat the row as changed. Unbinding runs only the
 * empty q0.
 */
package app.feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;
import com.veltelio.after11pm.R;

public final class CheckboxModel2 extends CheckboxModel implements c0_2<CheckboxModel.CheckboxHolder> {

    @Override
    public final void A(CheckboxHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(CheckboxHolder holder, int position) {
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void W(n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CheckboxModel2)) return false;
        if (!super.equals(o)) return false;
        CheckboxModel2 that = (CheckboxModel2) o;
        // Only the two flags are compared here; any other state is left to CheckboxModel.equals.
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
        result = 31 * result + (checked ? 1 : 0);
        // With super hash h the result is h*31^6 + (checked ? 31 : 0) + (showCheckbox ? 1 : 0).
        // For h = 0 this gives 32 when both are set, 31 for checked alone and 1 for shown alone,
        // so the four flag states hash apart.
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
     * Nothing is reset on the holder, so unbind below ends here without reaching CheckboxModel.
     */
    @Override
    public final void q0(CheckboxHolder holder) {
    }

    @Override
    public final int c0() {
        return R.layout.v_checkbox;
    }

    @Override
    public final s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            CheckboxHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, CheckboxHolder holder) {
    }

    @Override
    public final CheckboxModel.CheckboxHolder v0(ViewParent parent) {
        return new CheckboxModel.CheckboxHolder();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        return c0();
    }

    @Override
    public final CheckboxModel.CheckboxHolder createNewHolder(ViewParent parent) {
        return v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }

    /**
     * Replaces the superclass unbind rather than extending it, since only q0 is called.
     */
    @Override
    public final void unbind(CheckboxModel.CheckboxHolder holder) {
        q0(holder);
    }

    // The setters, under the names ReadingListController calls them by; each calls k0() before
    // it writes.

    @Override
    public final CheckboxModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Each setter returns this so the controller's build code can chain calls.
     */
    public final CheckboxModel2 checked(boolean checked) {
        k0();
        this.checked = checked;
        return this;
    }

    public final CheckboxModel2 showCheckbox(boolean showCheckbox) {
        k0();
        this.showCheckbox = showCheckbox;
        return this;
    }
}
