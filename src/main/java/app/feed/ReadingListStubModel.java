/*
 * Placeholder row for the reading list, using PlaceholderModel's holder with the
 * v_feed_adapter_reading_list_stub layout. It has no fields of its own, so equality and hashing
 * come from PlaceholderModel plus an exact type check. unbind calls the empty q0 without reaching
 * the superclass. Epoxy adds the row through addTo, which calls W with a wrapper around the
 * controller.
 */
package app.feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;
import com.veltelio.after11pm.R;

public final class ReadingListStubModel extends PlaceholderModel implements c0_2<PlaceholderModel.PlaceholderHolder> {

    @Override
    public final void A(PlaceholderHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(PlaceholderHolder holder, int position) {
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
        // The type check keeps a stub from being equal to another PlaceholderModel subclass even
        // when the inherited state matches.
        if (!(o instanceof ReadingListStubModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With super hash h the result is h*31^4, wrapped to int; for example, h = 2 gives
        // 1847042.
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
        return "ReadingListStubEpoxyModel_{" +
                "" +
                "}" + super.toString();
    }

    @Override
    public final void q0(PlaceholderHolder holder) {
    }

    @Override
    public final int c0() {
        return R.layout.v_feed_adapter_reading_list_stub;
    }

    @Override
    public final s_2 f0(long id) {
        // Sets the id through super.id and returns this model as an s_2.
        super.id(id);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            PlaceholderHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, PlaceholderHolder holder) {
    }

    @Override
    public final PlaceholderModel.PlaceholderHolder v0(ViewParent parent) {
        return new PlaceholderModel.PlaceholderHolder();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        return c0();
    }

    @Override
    public final PlaceholderModel.PlaceholderHolder createNewHolder(ViewParent parent) {
        return v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }

    /**
     * Skips PlaceholderModel's unbind; since q0 is empty, nothing is reset on the holder.
     */
    @Override
    public final void unbind(PlaceholderModel.PlaceholderHolder holder) {
        q0(holder);
    }
}
