/*
 * Group model that holds a list of child Epoxy models and can take a text through the TextBuilder
 * interface. It adds no fields, so equality and hashing are those of SelectableModelGroup plus an
 * exact type check. Epoxy adds it through addTo, which wraps the controller and calls W. Unbinding
 * is left to SelectableModelGroup.
 */
package app.feed;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;

import java.util.List;

public final class SelectableGroupModel extends SelectableModelGroup implements c0_2<ModelGroupHolder>, TextBuilder {

    @Override
    public final void A(ModelGroupHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(ModelGroupHolder holder, int position) {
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
        if (!(o instanceof SelectableGroupModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With super hash h the result is h*31^4, so two groups that are equal under
        // SelectableModelGroup also hash alike.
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

    public SelectableGroupModel(List<? extends EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public final void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final TextBuilder text(CharSequence text) {
        // Passes the text to g0 and returns this as a TextBuilder, so callers holding only the
        // interface can keep chaining.
        g0(text);
        return this;
    }

    @Override
    public final s_2 f0(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final s_2 i0(int value) {
        // Sets the layout through super.layout and returns this model.
        super.layout(value);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            ModelGroupHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, ModelGroupHolder holder) {
    }

    /**
     * Epoxy adds a model through addTo; it hands on to W, overridden above under that minified
     * name.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }
}
