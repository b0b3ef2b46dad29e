package app.chat.epoxy;

import android.view.ViewParent;

import com.veltelio.after11pm.R;

import java.util.Objects;

import app.story.Asset;

/**
 * Epoxy model for a left-side image message. It reuses StickerMessageModel's fields and holder,
 * and only swaps in its layout and builder setters.
 */
public final class LeftImageMessageModel extends StickerMessageModel implements com.airbnb.epoxy.GeneratedModel, LeftImageMessageModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.v_chat_adapter_left_image_message;
    }

    /**
     * Returns this, so chained builder calls keep this subtype.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The holder cast is kept for its effect: a holder of another type fails here with
     * ClassCastException. Both bind checks pass the position with a fixed message.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        StickerMessageModel.StickerMessageHolder stickerMessageHolder = (StickerMessageModel.StickerMessageHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, StickerMessageModel.StickerMessageHolder holder) {
        StickerMessageModel.StickerMessageHolder stickerMessageHolder = (StickerMessageModel.StickerMessageHolder) holder;
    }

    @Override
    public StickerMessageModel.StickerMessageHolder createNewHolder(ViewParent viewParent) {
        return new StickerMessageModel.StickerMessageHolder();
    }

    /**
     * The model is added to the controller before X runs with that same controller.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(StickerMessageModel.StickerMessageHolder stickerMessageHolder) {
        super.unbind(stickerMessageHolder);
    }




    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StickerMessageModel.StickerMessageHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (StickerMessageModel.StickerMessageHolder) holder);
    }

    @Override
    public LeftImageMessageModelBuilder withId(CharSequence charSequence) {
        id(charSequence);
        return this;
    }

    /**
     * The image callback is stored in onMediaClick. Kind 0 of ChatItemClickListener reads it and
     * passes mediaSource.
     */
    @Override
    public LeftImageMessageModelBuilder setOnImageClick(kotlin.jvm.functions.Function1<? super Asset, kotlin.Unit> onImageClick) {
        // Every setter calls onMutation() before writing. Keep that order in new setters.
        onMutation();
        this.onMediaClick = onImageClick;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setShowUserAvatar(boolean showUserAvatar) {
        onMutation();
        this.hasAvatar = showUserAvatar;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAuthor(String author) {
        onMutation();
        this.titleText = author;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setAnimateAppearance(boolean animateAppearance) {
        onMutation();
        this.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setImageAsset(Asset asset) {
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asset, "<set-?>");
        this.mediaSource = asset;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setOnAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setOnItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        onMutation();
        this.onAnimationFinished = onItemClick;
        return this;
    }

    @Override
    public LeftImageMessageModelBuilder setShowUserName(boolean showUserName) {
        onMutation();
        this.showTitle = showUserName;
        return this;
    }

    /**
     * The chat item id lives in label, which equals, hashCode and toString all read.
     */
    @Override
    public LeftImageMessageModelBuilder setChatItemId(String chatItemId) {
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatItemId, "<set-?>");
        this.label = chatItemId;
        return this;
    }

    /**
     * Callbacks, including onItemClick, count only by whether they are set. Two models with
     * different non-null callbacks still compare equal.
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
        // The asset is compared with Asset.equals, so two distinct but equal assets match.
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

    @Override
    public int hashCode() {
        // This must stay in step with equals. Booleans and callbacks add 1 or 0, and each of the
        // four + 0 terms still multiplies by 31.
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
     * Output keys use builder names: chatItemId is label, author is titleText and imageAsset is
     * mediaSource. Callbacks are not printed.
     */
    @Override
    public String toString() {
        return new StringBuilder("LeftImageMessageEpoxyModel_{chatItemId=").append(this.label)
                .append(", showUserAvatar=").append(this.hasAvatar).append(", showUserName=").append(this.showTitle)
                .append(", avatarUrl=").append(this.avatarUrl).append(", author=").append(this.titleText)
                .append(", imageAsset=").append(this.mediaSource).append(", animateAppearance=").append(this.animationEnabled)
                .append("}").append(super.toString()).toString();
    }
}
