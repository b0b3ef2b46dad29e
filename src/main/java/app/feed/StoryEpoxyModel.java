package app.feed;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.veltelio.after11pm.R;

import app.image.ResourceManager;
import app.story.Asset;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Feed card model for one story. Every setter calls onMutation() before writing its field and returns
 * this, so calls can be chained; the three String setters also reject null.
 */
public final class StoryEpoxyModel extends StoryCardModel implements GeneratedModel<StoryCardModel.StoryCardHolder> {
    /**
     * Public and set through onVisibilityStateChanged(listener). When non-null, it gets every visibility state change together
     * with this model and its holder.
     */
    public OnModelVisibilityStateChangedListener<StoryEpoxyModel, StoryCardModel.StoryCardHolder> visibilityStateListener;

    @Override
    public final void handlePostBind(StoryCardModel.StoryCardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, StoryCardModel.StoryCardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final StoryEpoxyModel showNewContentLabel(boolean showNewContentLabel) {
        onMutation();
        this.showNewContentLabel = showNewContentLabel;
        return this;
    }

    /**
     * onMutation() runs before the null check, so a null argument throws after onMutation() has already run, and
     * the field keeps its previous value.
     */
    public final StoryEpoxyModel setLocalHash(String localHash) {
        onMutation();
        Intrinsics.checkNotNullParameter(localHash, "<set-?>");
        this.localHash = localHash;
        return this;
    }

    public final StoryEpoxyModel showCompletedLabel(boolean showCompletedLabel) {
        onMutation();
        this.showCompletedLabel = showCompletedLabel;
        return this;
    }

    /**
     * Same order as setLocalHash: onMutation() first, then the null check, then the write.
     */
    public final StoryEpoxyModel setStoryId(String storyId) {
        onMutation();
        Intrinsics.checkNotNullParameter(storyId, "<set-?>");
        this.storyId = storyId;
        return this;
    }

    public final StoryEpoxyModel comingSoon(boolean comingSoon) {
        onMutation();
        this.comingSoon = comingSoon;
        return this;
    }

    /**
     * Same order as setLocalHash: onMutation() first, then the null check, then the write.
     */
    public final StoryEpoxyModel setTitle(String title) {
        onMutation();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    public final StoryEpoxyModel unavailable(boolean unavailable) {
        onMutation();
        this.unavailable = unavailable;
        return this;
    }

    public final StoryEpoxyModel asset(Asset asset) {
        onMutation();
        this.asset = asset;
        return this;
    }

    public final StoryEpoxyModel resourceProvider(ResourceManager resourceProvider) {
        onMutation();
        this.resourceProvider = resourceProvider;
        return this;
    }

    public final StoryEpoxyModel showInfoButton(boolean showInfoButton) {
        onMutation();
        this.showInfoButton = showInfoButton;
        return this;
    }

    public final StoryEpoxyModel infoClickListener(Function1<? super String, Unit> infoClickListener) {
        onMutation();
        this.infoClickListener = infoClickListener;
        return this;
    }

    public final StoryEpoxyModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryEpoxyModel, StoryCardModel.StoryCardHolder> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    /**
     * The model is added through super.addTo before the debug validation runs.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Strings and primitives compare by value, with null equal to null. Listeners,
     * resourceProvider and asset compare only by whether they are set. Replacing one non-null
     * asset or listener with another therefore leaves two models equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoryEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StoryEpoxyModel storyEpoxyModel = (StoryEpoxyModel) obj;
        Objects.requireNonNull(storyEpoxyModel);
        if ((this.visibilityStateListener == null) != (storyEpoxyModel.visibilityStateListener == null)) {
            return false;
        }
        String str = this.storyId;
        if (str != null ? !str.equals(storyEpoxyModel.storyId) : storyEpoxyModel.storyId != null) {
            return false;
        }
        String str2 = this.title;
        if (str2 != null ? !str2.equals(storyEpoxyModel.title) : storyEpoxyModel.title != null) {
            return false;
        }
        if (this.episodesCount != storyEpoxyModel.episodesCount) {
            return false;
        }
        String str3 = this.localHash;
        if (str3 != null ? !str3.equals(storyEpoxyModel.localHash) : storyEpoxyModel.localHash != null) {
            return false;
        }
        if (this.unavailable != storyEpoxyModel.unavailable) {
            return false;
        }
        if (this.showInfoButton != storyEpoxyModel.showInfoButton) {
            return false;
        }
        if (this.showNewContentLabel != storyEpoxyModel.showNewContentLabel) {
            return false;
        }
        if (this.showCompletedLabel != storyEpoxyModel.showCompletedLabel) {
            return false;
        }
        if (this.comingSoon != storyEpoxyModel.comingSoon) {
            return false;
        }
        if ((this.clickListener == null) != (storyEpoxyModel.clickListener == null)) {
            return false;
        }
        if ((this.infoClickListener == null) != (storyEpoxyModel.infoClickListener == null)) {
            return false;
        }
        if ((this.resourceProvider == null) != (storyEpoxyModel.resourceProvider == null)) {
            return false;
        }
        return (this.asset == null) == (storyEpoxyModel.asset == null);
    }

    /**
     * Uses the same fields as equals, in the same way: value hashes for strings, 1 or 0 for
     * booleans and for set/unset references. This keeps equal models hashing alike, so any field
     * added to equals must be folded in here too.
     */
    @Override
    public final int hashCode() {
        // The three "+ 0" slots add nothing but still multiply by 31. Int overflow wraps, as Java
        // defines.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + 0) * 31;
        String str = this.storyId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.episodesCount) * 31;
        String str3 = this.localHash;
        // Each term is multiplied by 31 once for every term after it. For example, flipping
        // unavailable changes the result by 31^8 (mod 2^32), while flipping asset between null and
        // set changes it by 1.
        return (((((((((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.unavailable ? 1 : 0)) * 31
                + (this.showInfoButton ? 1 : 0)) * 31 + (this.showNewContentLabel ? 1 : 0)) * 31
                + (this.showCompletedLabel ? 1 : 0)) * 31 + (this.comingSoon ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0)) * 31 + (this.infoClickListener != null ? 1 : 0)) * 31
                + (this.resourceProvider != null ? 1 : 0)) * 31 + (this.asset != null ? 1 : 0);
    }

    /**
     * The holder is cast before the listener is checked. A holder of another type therefore throws
     * ClassCastException even when no listener is set.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, StoryCardModel.StoryCardHolder obj) {
        StoryCardModel.StoryCardHolder holder = (StoryCardModel.StoryCardHolder) obj;
        OnModelVisibilityStateChangedListener<StoryEpoxyModel, StoryCardModel.StoryCardHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
    }

    @Override
    public final String toString() {
        // Listeners are left out of the text; resourceProvider and asset print through their own
        // toString.
        return new StringBuilder("StoryEpoxyViewModel_{storyId=").append(this.storyId).append(", title=")
                .append(this.title).append(", episodesCount=").append(this.episodesCount).append(", localHash=")
                .append(this.localHash).append(", unavailable=").append(this.unavailable)
                .append(", showInfoButton=").append(this.showInfoButton).append(", showNewContentLabel=")
                .append(this.showNewContentLabel).append(", showCompletedLabel=").append(this.showCompletedLabel)
                .append(", comingSoon=").append(this.comingSoon).append(", resourceProvider=")
                .append(this.resourceProvider).append(", asset=").append(this.asset).append("}")
                .append(super.toString()).toString();
    }

    public final StoryEpoxyModel clickListener(Function1<? super String, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final StoryEpoxyModel episodesCount(int episodesCount) {
        onMutation();
        this.episodesCount = episodesCount;
        return this;
    }

    @Override
    public final void unbind(StoryCardModel.StoryCardHolder holder) {
        super.unbind(holder);
    }

    /**
     * Goes through setStoryId, so onMutation() and the null check apply. title and localHash are routed
     * the same way.
     */
    public final StoryEpoxyModel storyId(String storyId) {
        setStoryId(storyId);
        return this;
    }

    public final StoryEpoxyModel localHash(String localHash) {
        setLocalHash(localHash);
        return this;
    }

    public final StoryEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_feed_adapter_story;
    }

    /**
     * Returns this after super.id(id) so chained calls stay on this model.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Visibility percentages and sizes are ignored; only the state change in onVisibilityStateChanged reaches the
     * listener.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            StoryCardModel.StoryCardHolder holder) {
    }

    public final StoryEpoxyModel title(String title) {
        setTitle(title);
        return this;
    }

    /**
     * A new holder on every call.
     */
    @Override
    public final StoryCardModel.StoryCardHolder createNewHolder(ViewParent parent) {
        return new StoryCardModel.StoryCardHolder();
    }
}
