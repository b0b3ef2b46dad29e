package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Header row for a group of stories: a title plus an optional see-all button and its click
 * listener.
 */
public final class StoryGroupHeaderEpoxyModel extends GroupTitleModel
        implements GeneratedModel<GroupTitleModel.GroupTitleHolder> {

    @Override
    public final void handlePostBind(GroupTitleModel.GroupTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, GroupTitleModel.GroupTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final StoryGroupHeaderEpoxyModel seeAllClickListener(Function0<Unit> seeAllClickListener) {
        onMutation();
        this.seeAllClickListener = seeAllClickListener;
        return this;
    }

    public final StoryGroupHeaderEpoxyModel showSeeAllButton(boolean showSeeAllButton) {
        onMutation();
        this.showSeeAllButton = showSeeAllButton;
        return this;
    }

    /**
     * onMutation() runs before the null check, so a null title throws and the previous title is kept.
     */
    public final StoryGroupHeaderEpoxyModel title(String title) {
        onMutation();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    /**
     * Resets a holder for reuse by blanking the title and detaching the see-all listener, so a
     * reused view shows no old title and fires no old callback. super.unbind is not called, so only
     * these two resets happen.
     */
    public final void unbind(GroupTitleModel.GroupTitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleView().setText("");
        holder.getSeeAllView().setOnClickListener(null);
    }

    public final StoryGroupHeaderEpoxyModel titleRes(int titleRes) {
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    @Override
    public final StoryGroupHeaderEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * title, titleRes and showSeeAllButton compare by value. The see-all listener counts only as
     * set or unset, so swapping one listener for another is not a change.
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
        int hashCode = super.hashCode() * 31;
        String str = this.title;
        // The four "+ 0" slots contribute nothing but still shift title and every later term by
        // powers of 31.
        return (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31
                + this.titleRes) * 31 + (this.showSeeAllButton ? 1 : 0)) * 31 + (this.seeAllClickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("StoryGroupHeaderEpoxyModel_{title=").append(this.title).append(", titleRes=")
                .append(this.titleRes).append(", showSeeAllButton=").append(this.showSeeAllButton).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_adapter_story_group_header;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            GroupTitleModel.GroupTitleHolder holder) {
    }

    /**
     * Visibility state and percentages are ignored by this header.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, GroupTitleModel.GroupTitleHolder holder) {
    }

    @Override
    public final GroupTitleModel.GroupTitleHolder createNewHolder(ViewParent parent) {
        return new GroupTitleModel.GroupTitleHolder();
    }
}
