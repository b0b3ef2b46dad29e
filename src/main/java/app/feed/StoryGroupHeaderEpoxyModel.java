/*
 * Builds the header row above a group of stories: a title given as a string or as a resource id,
 * and an optional see-all button with its click callback. Setters chain, and each calls k0()
 * before it writes. equals and hashCode compare title, titleRes and showSeeAllButton by value and
 * the see-all callback only by whether it is set. unbind goes through q0, which empties the title
 * text and detaches the see-all click listener, so a reused holder keeps nothing from the previous
 * row. Visibility callbacks are ignored.
 */
package app.feed;

import android.view.ViewParent;
import android.widget.TextView;

import app.feed.GroupTitleModel.StoryGroupHeaderModelBuilder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupHeaderEpoxyModel extends GroupTitleModel
        implements GeneratedModel, StoryGroupHeaderModelBuilder {

    /**
     * Passes a fixed message and the position to r0; the holder is not used.
     */
    @Override
    public final void A(Object holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    @Override
    public final void B(Object holder, int position) {
        // Same as A, but with the message for a change made before binding.
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Takes an rj.a_2 callback. onSeeAllClick writes the same field with a Function0, and the last
     * call wins.
     */
    public final StoryGroupHeaderModelBuilder seeAllClickListener(rj.a_2 seeAllClickListener) {
        k0();
        this.seeAllClickListener = seeAllClickListener;
        return this;
    }

    public final StoryGroupHeaderModelBuilder showSeeAllButton(boolean showSeeAllButton) {
        k0();
        this.showSeeAllButton = showSeeAllButton;
        return this;
    }

    /**
     * k0() runs before the null check, so a null title throws NullPointerException after k0() and
     * leaves the field unchanged.
     */
    public final StoryGroupHeaderModelBuilder title(String title) {
        k0();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    /**
     * Resets the holder so that a recycled row shows no stale title and a tap on see-all does
     * nothing. A null holder throws NullPointerException.
     */
    public final void q0(GroupTitleModel.GroupTitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleView().setText("");
        holder.getSeeAllView().setOnClickListener(null);
    }

    @Override
    public final void W(EpoxyController controller) {
        super.W(controller);
        X(controller);
    }

    /**
     * Equal when the GroupTitleModel check passes and title, titleRes and showSeeAllButton match;
     * the see-all listener only has to agree on null or non-null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoryGroupHeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GroupTitleModel otherModel = (StoryGroupHeaderEpoxyModel) o;
        Objects.requireNonNull(otherModel);
        String str = this.title;
        // Null-safe: two null titles are equal.
        if (str != null ? !str.equals(otherModel.title) : otherModel.title != null) {
            return false;
        }
        if (this.titleRes != otherModel.titleRes) {
            return false;
        }
        if (this.showSeeAllButton != otherModel.showSeeAllButton) {
            return false;
        }
        return (this.seeAllClickListener == null) == (otherModel.seeAllClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields, in the same order, as equals; the four + 0 terms only add
        // multiplications by 31, and the listener adds 1 when set and 0 when null.
        int hashCode = super.hashCode() * 31;
        String str = this.title;
        return (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31
                + this.titleRes) * 31 + (this.showSeeAllButton ? 1 : 0)) * 31 + (this.seeAllClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Omits the see-all listener and appends super.toString() after the brace.
        return new StringBuilder("StoryGroupHeaderEpoxyModel_{title=").append(this.title).append(", titleRes=")
                .append(this.titleRes).append(", showSeeAllButton=").append(this.showSeeAllButton).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public final int c0() {
        // Layout resource inflated for the header.
        return R.layout.v_feed_adapter_story_group_header;
    }

    @Override
    public final EpoxyModel f0(long id) {
        // Returns this so the call can be chained.
        super.f0(id);
        return this;
    }

    /**
     * Visibility percentage and state events are ignored; all four n0 and o0 overloads are empty.
     */
    @Override
    public final void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final void o0(int visibilityState, Object holder) {
    }

    @Override
    public final EpoxyHolder v0(ViewParent parent) {
        // A new holder on every call; the parent is not read.
        return new GroupTitleModel.GroupTitleHolder();
    }

    @Override
    public final void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            EpoxyHolder holder) {
    }

    @Override
    public final void o0(int visibilityState, EpoxyHolder holder) {
    }

    /**
     * Epoxy unbinds through unbind; it hands on to q0 above.
     */
    @Override
    public final void unbind(GroupTitleModel.GroupTitleHolder holder) {
        q0(holder);
    }

    // The setters the builder has beside those above, under the names FeedController calls; each
    // calls k0() before it writes, as those do.

    @Override
    public final StoryGroupHeaderEpoxyModel id(CharSequence id) {
        // Returns this typed as StoryGroupHeaderEpoxyModel, so chained calls keep the concrete
        // type.
        super.id(id);
        return this;
    }

    /**
     * titleRes is stored beside title, and equals compares both, so changing either one makes the
     * model differ.
     */
    @Override
    public final StoryGroupHeaderModelBuilder titleRes(int titleRes) {
        k0();
        this.titleRes = titleRes;
        return this;
    }

    @Override
    public final StoryGroupHeaderEpoxyModel onSeeAllClick(Function0<Unit> seeAllClickListener) {
        k0();
        this.seeAllClickListener = seeAllClickListener;
        return this;
    }
}
