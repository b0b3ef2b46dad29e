/*
 * Holds the data for one story card in the feed and fills it through chained setters, each
 * returning the model itself. Every setter calls k0() before it writes a field. equals and
 * hashCode compare the strings, the episode count and the five flags by value, but the listeners,
 * the resource provider and the asset only by whether they are null. Holders are created fresh in
 * v0, and the q0 overloads pass the holder on to StoryCardModel. Visibility state changes go to
 * visibilityStateListener when one is set; visible-percentage events are ignored.
 */
package app.feed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.o0_2;
import com.veltelio.after11pm.R;

import app.feed.StoryCardModel.ModelBuilder;
import app.image.ResourceManager;
import app.story.Asset;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * storyId, title, episodesCount, localHash, the flags, the click listeners, resourceProvider and
 * asset are inherited from StoryCardModel; this class adds only visibilityStateListener and the
 * overrides that read and write them.
 */
public final class StoryEpoxyModel extends StoryCardModel implements GeneratedModel, ModelBuilder {
    /**
     * Public and set through onVisibilityStateChanged(listener). When non-null, it gets every visibility state change together
     * with this model and its holder.
     */
    public o0_2<StoryEpoxyModel, StoryCardModel.StoryCardHolder> visibilityStateListener;

    /**
     * Passes a fixed message and the adapter position to r0; the holder argument is not used.
     */
    @Override
    public final void A(Object holder, int position) {
        r0("The model was changed during the bind call.", position);
    }

    /**
     * Each q0 overload casts its argument to StoryCardHolder and calls the StoryCardModel version,
     * so a holder of any other type fails here with ClassCastException.
     */
    @Override
    public final void q0(EpoxyHolder holder) {
        super.q0((StoryCardModel.StoryCardHolder) holder);
    }

    /**
     * Same as A, but with the message for a change made between adding the model to the controller
     * and binding it.
     */
    @Override
    public final void B(Object holder, int position) {
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final ModelBuilder showNewContentLabel(boolean showNewContentLabel) {
        k0();
        this.showNewContentLabel = showNewContentLabel;
        return this;
    }

    /**
     * k0() runs first, then a null localHash throws NullPointerException from
     * Intrinsics.checkNotNullParameter, and the field is left unchanged; setStoryId and setTitle
     * follow the same order.
     */
    public final StoryEpoxyModel setLocalHash(String localHash) {
        k0();
        Intrinsics.checkNotNullParameter(localHash, "<set-?>");
        this.localHash = localHash;
        return this;
    }

    @Override
    public final ModelBuilder showCompletedLabel(boolean showCompletedLabel) {
        k0();
        this.showCompletedLabel = showCompletedLabel;
        return this;
    }

    public final StoryEpoxyModel setStoryId(String storyId) {
        k0();
        Intrinsics.checkNotNullParameter(storyId, "<set-?>");
        this.storyId = storyId;
        return this;
    }

    @Override
    public final ModelBuilder comingSoon(boolean comingSoon) {
        k0();
        this.comingSoon = comingSoon;
        return this;
    }

    public final StoryEpoxyModel setTitle(String title) {
        k0();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    @Override
    public final ModelBuilder unavailable(boolean unavailable) {
        k0();
        this.unavailable = unavailable;
        return this;
    }

    /**
     * Any non-null asset counts as the same in equals and hashCode, so swapping one asset for
     * another changes neither result.
     */
    @Override
    public final ModelBuilder asset(Asset asset) {
        k0();
        this.asset = asset;
        return this;
    }

    /**
     * resourceProvider is also compared only by nullness, like asset.
     */
    @Override
    public final ModelBuilder resourceProvider(ResourceManager resourceProvider) {
        k0();
        this.resourceProvider = resourceProvider;
        return this;
    }

    /**
     * Calls the StoryCardModel W first and then X, both with the same controller.
     */
    @Override
    public final void W(EpoxyController controller) {
        super.W(controller);
        X(controller);
    }

    /**
     * Two models are equal when the StoryCardModel check passes, storyId, title, episodesCount and
     * localHash match, and all five flags match. The five other fields (visibilityStateListener,
     * clickListener, infoClickListener, resourceProvider, asset) only need to agree on null or
     * non-null, so two models that hold different click lambdas are still equal.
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
        // Null-safe string comparison: two null storyIds are equal, and null against non-null is
        // not; title and localHash are compared the same way.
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

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals reads, in the same order, so equal models get equal
        // hashes. Each nullness-only field adds 1 when it is set and 0 when it is null. The
        // constant + 0 terms add nothing except another multiplication by 31; for example, with
        // super hash h and a listener set, this line gives ((((h*31)*31)*31 + 1)*31)*31.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + 0) * 31;
        String str = this.storyId;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.episodesCount) * 31;
        String str3 = this.localHash;
        return (((((((((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.unavailable ? 1 : 0)) * 31
                + (this.showInfoButton ? 1 : 0)) * 31 + (this.showNewContentLabel ? 1 : 0)) * 31
                + (this.showCompletedLabel ? 1 : 0)) * 31 + (this.comingSoon ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0)) * 31 + (this.infoClickListener != null ? 1 : 0)) * 31
                + (this.resourceProvider != null ? 1 : 0)) * 31 + (this.asset != null ? 1 : 0);
    }

    /**
     * Object overload of the visibility callback. It casts to StoryCardHolder and passes the
     * model, the holder and the state to the listener's h method; with no listener set, the state
     * change is dropped.
     */
    @Override
    public final void o0(int visibilityState, Object obj) {
        StoryCardModel.StoryCardHolder holder = (StoryCardModel.StoryCardHolder) obj;
        o0_2<StoryEpoxyModel, StoryCardModel.StoryCardHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.h(this, holder, visibilityState);
        }
    }

    @Override
    public final void q0(Object holder) {
        super.q0((StoryCardModel.StoryCardHolder) holder);
    }

    @Override
    public final String toString() {
        // Prints storyId through asset, including the resourceProvider and asset through their own
        // toString. The three listeners are left out, and super.toString() is appended after the
        // closing brace.
        return new StringBuilder("StoryEpoxyViewModel_{storyId=").append(this.storyId).append(", title=")
                .append(this.title).append(", episodesCount=").append(this.episodesCount).append(", localHash=")
                .append(this.localHash).append(", unavailable=").append(this.unavailable)
                .append(", showInfoButton=").append(this.showInfoButton).append(", showNewContentLabel=")
                .append(this.showNewContentLabel).append(", showCompletedLabel=").append(this.showCompletedLabel)
                .append(", comingSoon=").append(this.comingSoon).append(", resourceProvider=")
                .append(this.resourceProvider).append(", asset=").append(this.asset).append("}")
                .append(super.toString()).toString();
    }

    /**
     * Writes the same clickListener field as cardSelected below, so whichever of the two is called
     * last wins.
     */
    @Override
    public final ModelBuilder clickListener(rj.l_2 clickListener) {
        k0();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final ModelBuilder episodesCount(int episodesCount) {
        k0();
        this.episodesCount = episodesCount;
        return this;
    }

    /**
     * EpoxyHolder overload; it behaves the same as the Object overload above.
     */
    @Override
    public final void o0(int visibilityState, EpoxyHolder epoxyHolder) {
        StoryCardModel.StoryCardHolder holder = (StoryCardModel.StoryCardHolder) epoxyHolder;
        o0_2<StoryEpoxyModel, StoryCardModel.StoryCardHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.h(this, holder, visibilityState);
        }
    }

    @Override
    public final void q0(StoryCardModel.StoryCardHolder holder) {
        super.q0(holder);
    }

    /**
     * Delegates to setStoryId, so the null check and k0() run once. It returns the same instance
     * typed as ModelBuilder; localHash and title below work the same way.
     */
    @Override
    public final ModelBuilder storyId(String storyId) {
        setStoryId(storyId);
        return this;
    }

    @Override
    public final ModelBuilder localHash(String localHash) {
        setLocalHash(localHash);
        return this;
    }

    /**
     * Hands the id to g0 and returns this typed as StoryEpoxyModel, so chained calls keep the
     * concrete type.
     */
    @Override
    public final StoryEpoxyModel id(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    @Override
    public final int c0() {
        // Layout resource inflated for the card.
        return R.layout.v_feed_adapter_story;
    }

    /**
     * Returns this after super.f0 so the call can be chained.
     */
    @Override
    public final EpoxyModel f0(long id) {
        super.f0(id);
        return this;
    }

    /**
     * Visible-percentage events are ignored; both n0 overloads have empty bodies.
     */
    @Override
    public final void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            Object holder) {
    }

    @Override
    public final ModelBuilder title(String title) {
        setTitle(title);
        return this;
    }

    @Override
    public final EpoxyHolder v0(ViewParent parent) {
        // A new holder on every call; the parent is not read.
        return new StoryCardModel.StoryCardHolder();
    }

    @Override
    public final void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            EpoxyHolder holder) {
    }

    // The setters under the names the controllers call them by, and the setters of the fields the
    // model has none for above (showInfoButton, infoClickListener, visibilityStateListener). Each
    // calls k0() before it writes, as the setters above do.

    @Override
    public final StoryEpoxyModel resourceManager(ResourceManager resourceProvider) {
        // Writes resourceProvider through the setter above.
        resourceProvider(resourceProvider);
        return this;
    }

    /**
     * premium writes showNewContentLabel; there is no separate premium field.
     */
    @Override
    public final StoryEpoxyModel premium(boolean showNewContentLabel) {
        showNewContentLabel(showNewContentLabel);
        return this;
    }

    /**
     * checked writes showCompletedLabel.
     */
    @Override
    public final StoryEpoxyModel checked(boolean showCompletedLabel) {
        showCompletedLabel(showCompletedLabel);
        return this;
    }

    /**
     * warning writes comingSoon.
     */
    @Override
    public final StoryEpoxyModel warning(boolean comingSoon) {
        comingSoon(comingSoon);
        return this;
    }

    /**
     * Shares the clickListener field with clickListener(rj.l_2), but takes a Function1 that
     * receives a String.
     */
    @Override
    public final StoryEpoxyModel cardSelected(Function1<? super String, Unit> clickListener) {
        k0();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * showCheck writes showInfoButton.
     */
    @Override
    public final StoryEpoxyModel showCheck(boolean showInfoButton) {
        k0();
        this.showInfoButton = showInfoButton;
        return this;
    }

    /**
     * Only nullness of infoClickListener matters to equals and hashCode.
     */
    @Override
    public final StoryEpoxyModel infoClicked(Function1<? super String, Unit> infoClickListener) {
        k0();
        this.infoClickListener = infoClickListener;
        return this;
    }

    /**
     * Passing null turns off the forwarding done in both o0 overloads.
     */
    @Override
    public final StoryEpoxyModel onVisibilityStateChanged(
            o0_2<StoryEpoxyModel, StoryCardModel.StoryCardHolder> listener) {
        k0();
        this.visibilityStateListener = listener;
        return this;
    }
}
