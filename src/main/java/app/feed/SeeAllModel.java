/*
 * The "see all" row in the feed, built on DimmableModel with the v_feed_adapter_seeall layout.
 * FeedController sets an availability flag and a click action through chained setters. equals and
 * hashCode compare the flag by value and the action only by whether it is set. When Epoxy unbinds
 * the row, q0 clears the view's click listener.
 */
package app.feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s_2;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeeAllModel extends DimmableModel implements c0_2<DimmableModel.DimmableHolder> {

    @Override
    public final void A(DimmableHolder holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(DimmableHolder holder, int position) {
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
        if (!(o instanceof SeeAllModel)) return false;
        if (!super.equals(o)) return false;
        SeeAllModel that = (SeeAllModel) o;
        if (unavailable != that.unavailable) return false;
        // A different action object does not make two models unequal; only a change between set
        // and unset does.
        if ((hasSeeAllAction == null) != (that.hasSeeAllAction == null)) return false;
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
        result = 31 * result + (unavailable ? 1 : 0);
        // With super hash h, unavailable true and an action set, the result is h*31^6 + 31 + 1.
        result = 31 * result + (hasSeeAllAction != null ? 1 : 0);
        return result;
    }

    @Override
    public final void q0(DimmableHolder holder) {
        // Removes the click listener so the view, once reused for another item, holds no listener
        // from this model.
        holder.getView().setOnClickListener(null);
    }

    @Override
    public final String toString() {
        return "SeeAllEpoxyViewModel_{" +
                "unavailable=" + unavailable +
                "}" + super.toString();
    }

    @Override
    public final int c0() {
        return R.layout.v_feed_adapter_seeall;
    }

    @Override
    public final s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    @Override
    public final void n0(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth,
            DimmableHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, DimmableHolder holder) {
    }

    @Override
    public final DimmableModel.DimmableHolder v0(ViewParent parent) {
        return new DimmableModel.DimmableHolder();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        return c0();
    }

    @Override
    public final DimmableModel.DimmableHolder createNewHolder(ViewParent parent) {
        return v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        W(new n_2(controller));
    }

    /**
     * Replaces the superclass unbind, so only the listener reset in q0 runs.
     */
    @Override
    public final void unbind(DimmableHolder holder) {
        q0(holder);
    }

    // The setters, under the names FeedController calls them by; each calls k0() before it
    // writes.

    @Override
    public final SeeAllModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Writes its argument into the unavailable field, which equals compares by value.
     */
    public final SeeAllModel hasSeeAllAction(boolean unavailable) {
        k0();
        this.unavailable = unavailable;
        return this;
    }

    /**
     * Stores the action in the hasSeeAllAction field and returns this so the controller's call
     * chain can continue.
     */
    public final SeeAllModel onClick(Function0<Unit> hasSeeAllAction) {
        k0();
        this.hasSeeAllAction = hasSeeAllAction;
        return this;
    }
}
