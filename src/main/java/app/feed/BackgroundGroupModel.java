/*
 * Wraps a list of child Epoxy models as one group model that also carries an optional background
 * resource. FeedController sets the id and backgroundRes through the chained setters. addTo then
 * passes a wrapper around the EpoxyController to W, which registers the group and then calls X.
 * equals and hashCode include backgroundRes on top of the group's own state, so Epoxy's diffing
 * sees a changed background as a changed model.
 */
package app.feed;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;

import java.util.List;

public final class BackgroundGroupModel extends ReadingListModelGroup implements c0_2<ModelGroupHolder> {

    @Override
    public final void A(ModelGroupHolder holder, int position) {
        // A passes the message about a change during binding, with the adapter position, to r0; B
        // below does the same for a change between adding the model and binding it.
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(ModelGroupHolder holder, int position) {
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Stores the resource id after k0(). A null value is accepted here, and equals treats it as
     * matching only another null.
     */
    public final BackgroundGroupModel backgroundRes(Integer backgroundRes) {
        k0();
        this.backgroundRes = backgroundRes;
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
        if (!(o instanceof BackgroundGroupModel)) return false;
        if (!super.equals(o)) return false;
        BackgroundGroupModel that = (BackgroundGroupModel) o;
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
        // With super hash h the result is h*31^5 plus the Integer's value, because
        // Integer.hashCode returns the int itself. For example, h = 1 and backgroundRes = 7 give
        // 28629151 + 7 = 28629158; a null resource adds 0.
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
    public final s_2 f0(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final s_2 i0(int value) {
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

    /**
     * The id setter FeedController calls; it returns this model.
     */
    @Override
    public final BackgroundGroupModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
