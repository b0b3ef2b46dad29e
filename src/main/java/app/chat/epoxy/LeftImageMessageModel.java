/*
 * Describes a chat item that shows an image on the left, built on StickerMessageModel's fields and
 * holder. The fluent setters write inherited fields and return this, so ChatController can chain
 * them and finish with addTo. addTo wraps the EpoxyController and goes through W to addInternal
 * and X. Epoxy's own hooks forward to the overrides that supply the left-image layout and a fresh
 * StickerMessageHolder. equals and hashCode read the same fields and compare callbacks only by
 * whether they are set.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.veltelio.after11pm.R;

import java.util.Objects;

import app.story.Asset;

public final class LeftImageMessageModel extends StickerMessageModel implements com.airbnb.epoxy.c0_2, LeftImageMessageModelBuilder {

    /**
     * Returns the left-image layout id for every instance; getDefaultLayout below hands on to this
     * value.
     */
    @Override
    public int c0() {
        return R.layout.v_chat_adapter_left_image_message;
    }

    /**
     * Calls the inherited f0 for its effect, then returns this as com.airbnb.epoxy.s_2.
     */
    @Override
    public com.airbnb.epoxy.s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    /**
     * B and A both ignore the holder and pass a fixed message with the adapter position to r0. One
     * message covers a change made after adding to the controller, the other a change made during
     * bind.
     */
    @Override
    public void B(Object obj, int position) {
        StickerMessageModel.StickerMessageHolder stickerMessageHolder = (StickerMessageModel.StickerMessageHolder) obj;
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A(Object obj, int position) {
        r0("The model was changed during the bind call.", position);
    }

    /**
     * Both o0 overloads only cast the holder. A holder that is not a StickerMessageHolder throws
     * ClassCastException, and a correct one gets no visibility-state work here.
     */
    @Override
    public void o0(int visibilityState, Object obj) {
        StickerMessageModel.StickerMessageHolder stickerMessageHolder = (StickerMessageModel.StickerMessageHolder) obj;
    }

    @Override
    public void o0(int visibilityState, com.airbnb.epoxy.q_2 holder) {
        StickerMessageModel.StickerMessageHolder stickerMessageHolder = (StickerMessageModel.StickerMessageHolder) holder;
    }

    /**
     * Builds a new StickerMessageHolder on every call and ignores the parent; createNewHolder
     * forwards here.
     */
    @Override
    public com.airbnb.epoxy.q_2 v0(ViewParent viewParent) {
        return new StickerMessageModel.StickerMessageHolder();
    }

    /**
     * Registers this model through addInternal first, then hands the same controller to X. addTo
     * reaches this with a fresh wrapper around the EpoxyController.
     */
    @Override
    public void W(com.airbnb.epoxy.n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    /**
     * The three q0 overloads cast and then funnel every holder type to StickerMessageModel's typed
     * q0, so a wrong holder type fails here.
     */
    @Override
    public void q0(StickerMessageModel.StickerMessageHolder stickerMessageHolder) {
        super.q0(stickerMessageHolder);
    }

    @Override
    public void q0(com.airbnb.epoxy.q_2 holder) {
        super.q0((StickerMessageModel.StickerMessageHolder) holder);
    }

    @Override
    public void q0(Object obj) {
        super.q0((StickerMessageModel.StickerMessageHolder) obj);
    }

    /**
     * Both n0 overloads cast the holder and pass the four visibility values on unchanged to
     * StickerMessageModel.n0.
     */
    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        super.n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (StickerMessageModel.StickerMessageHolder) obj);
    }

    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.q_2 holder) {
        super.n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (StickerMessageModel.StickerMessageHolder) holder);
    }

    /**
     * Passes the CharSequence to g0 and returns this so calls can chain.
     */
    @Override
    public LeftImageMessageModelBuilder withId(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    /**
     * Every setter calls k0 before writing its field. This Function1 receives an Asset, which
     * ChatItemClickListener kind 0 supplies from mediaSource.
     */
    @Override
    public LeftImageMessageModelBuilder setOnImageClick(kotlin.jvm.functions.Function1<? super Asset, kotlin.Unit> onImageClick) {
        k0();
        this.onMediaClick = onImageClick;
        return this;
    }

    /**
     * Builder names differ from field names: showUserAvatar goes to hasAvatar, showUserName to
     * showTitle, author to titleText and chatItemId to label. toString prints the builder names.
     */
    @Override
    public LeftImageMessageModelBuilder setShowUserAvatar(boolean showUserAvatar) {
        k0();
        this.hasAvatar = showUserAvatar;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAvatarUrl(String avatarUrl) {
        k0();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAuthor(String author) {
        k0();
        this.titleText = author;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAnimateAppearance(boolean animateAppearance) {
        k0();
        this.animationEnabled = animateAppearance;
        return this;
    }

    /**
     * Only setImageAsset and setChatItemId pass their value to sj.h_2.f with "<set-?>" before
     * storing it.
     */
    @Override
    public LeftImageMessageModelBuilder setImageAsset(Asset asset) {
        k0();
        sj.h_2.f(asset, "<set-?>");
        this.mediaSource = asset;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setOnAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick) {
        k0();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * The item-click callback is stored in onAnimationFinished, so setOnItemClick and onItemClick
     * both replace what that field held.
     */
    @Override
    public LeftImageMessageModelBuilder setOnItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        k0();
        this.onAnimationFinished = onItemClick;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setShowUserName(boolean showUserName) {
        k0();
        this.showTitle = showUserName;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setChatItemId(String chatItemId) {
        k0();
        sj.h_2.f(chatItemId, "<set-?>");
        this.label = chatItemId;
        return this;
    }

    /**
     * Checks super.equals first. It then compares label, avatarUrl, titleText and mediaSource by
     * equals, with null matching only null, and the flags by value. The three callbacks count only
     * by whether each is null, so two models that differ only in which non-null lambda they hold
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeftImageMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LeftImageMessageModel leftImageMessageModel = (LeftImageMessageModel) obj;
        // Cannot fail, because the instanceof check above already excluded null.
        Objects.requireNonNull(leftImageMessageModel);
        String str = this.label;
        if (str != null) {
            if (!str.equals(leftImageMessageModel.label)) {
                return false;
            }
        } else if (leftImageMessageModel.label != null) {
            return false;
        }
        if (this.hasAvatar != leftImageMessageModel.hasAvatar) {
            return false;
        }
        if (this.showTitle != leftImageMessageModel.showTitle) {
            return false;
        }
        String str2 = this.avatarUrl;
        if (str2 != null) {
            if (!str2.equals(leftImageMessageModel.avatarUrl)) {
                return false;
            }
        } else if (leftImageMessageModel.avatarUrl != null) {
            return false;
        }
        String str3 = this.titleText;
        if (str3 != null) {
            if (!str3.equals(leftImageMessageModel.titleText)) {
                return false;
            }
        } else if (leftImageMessageModel.titleText != null) {
            return false;
        }
        Asset asset = this.mediaSource;
        if (asset != null) {
            if (!asset.equals(leftImageMessageModel.mediaSource)) {
                return false;
            }
        } else if (leftImageMessageModel.mediaSource != null) {
            return false;
        }
        if ((this.onMediaClick == null) != (leftImageMessageModel.onMediaClick == null)) {
            return false;
        }
        if ((this.onAvatarClick == null) != (leftImageMessageModel.onAvatarClick == null)) {
            return false;
        }
        if (this.animationEnabled != leftImageMessageModel.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (leftImageMessageModel.onAnimationFinished == null);
    }

    /**
     * Mixes in the same fields that equals reads, multiplying by 31 before each step. A null
     * string adds 0, and a true flag or set callback adds 1. The four + 0 terms only multiply by
     * 31 again. For example, turning animationEnabled on raises the result by 31 and setting
     * onAvatarClick raises it by 961, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.label;
        int hashCode2 = (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31 + (this.hasAvatar ? 1 : 0))
                * 31 + (this.showTitle ? 1 : 0)) * 31;
        String str2 = this.avatarUrl;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.titleText;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Asset asset = this.mediaSource;
        return ((((hashCode4 + (asset != null ? asset.hashCode() : 0)) * 31 + (this.onMediaClick != null ? 1 : 0)) * 31 + (this.onAvatarClick != null ? 1 : 0)) * 31
                + (this.animationEnabled ? 1 : 0)) * 31 + (this.onAnimationFinished != null ? 1 : 0);
    }

    /**
     * Labels the fields by their builder names, leaves out the callbacks and ends with the
     * superclass's toString.
     */
    @Override
    public String toString() {
        return android.support.v4.media.b_2.c("LeftImageMessageEpoxyModel_{chatItemId=").append(this.label)
                .append(", showUserAvatar=").append(this.hasAvatar).append(", showUserName=").append(this.showTitle)
                .append(", avatarUrl=").append(this.avatarUrl).append(", author=").append(this.titleText)
                .append(", imageAsset=").append(this.mediaSource).append(", animateAppearance=").append(this.animationEnabled)
                .append("}").append(super.toString()).toString();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected int getDefaultLayout() {
        return c0();
    }

    /**
     * Casts v0's result back to the typed holder; v0 here always builds a StickerMessageHolder.
     */
    @Override
    public StickerMessageModel.StickerMessageHolder createNewHolder(ViewParent parent) {
        return (StickerMessageModel.StickerMessageHolder) v0(parent);
    }

    /**
     * Entry point that ends a ChatController chain. Each call wraps the controller in a new
     * com.airbnb.epoxy.n_2 and passes it to W.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        W(new com.airbnb.epoxy.n_2(controller));
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StickerMessageModel.StickerMessageHolder holder) {
        o0(visibilityState, (com.airbnb.epoxy.q_2) holder);
    }

    // The builder's setters under the names ChatController calls; each hands on to the setter
    // above that writes the same field.

    @Override
    public LeftImageMessageModelBuilder chatItemId(String chatItemId) {
        // Each bare-named alias returns its set-prefixed twin's result, so k0 and any check in
        // that setter run the same way whichever name is called.
        return setChatItemId(chatItemId);
    }

    @Override
    public LeftImageMessageModelBuilder onImageClick(kotlin.jvm.functions.Function1<? super Asset, kotlin.Unit> onImageClick) {
        return setOnImageClick(onImageClick);
    }

    @Override
    public LeftImageMessageModelBuilder showUserAvatar(boolean showUserAvatar) {
        return setShowUserAvatar(showUserAvatar);
    }

    @Override
    public LeftImageMessageModelBuilder showUserName(boolean showUserName) {
        return setShowUserName(showUserName);
    }

    @Override
    public LeftImageMessageModelBuilder animateAppearance(boolean animateAppearance) {
        return setAnimateAppearance(animateAppearance);
    }

    @Override
    public LeftImageMessageModelBuilder author(String author) {
        return setAuthor(author);
    }

    @Override
    public LeftImageMessageModelBuilder avatarUrl(String avatarUrl) {
        return setAvatarUrl(avatarUrl);
    }

    @Override
    public LeftImageMessageModelBuilder imageAsset(Asset asset) {
        return setImageAsset(asset);
    }

    @Override
    public LeftImageMessageModelBuilder onItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        return setOnItemClick(onItemClick);
    }

    @Override
    public LeftImageMessageModelBuilder onAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick) {
        return setOnAvatarClick(onAvatarClick);
    }
}
