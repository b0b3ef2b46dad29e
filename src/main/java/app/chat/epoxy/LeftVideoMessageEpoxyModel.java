/*
 * Epoxy model for one message row drawn with the left video message layout, holding caption,
 * author, avatar, thumbnail URL, an Asset, display flags and two callbacks in fields inherited
 * from ImageMessageModel3. The setters call onMutation before writing and return the model for
 * chaining; addTo puts it into an EpoxyController. equals and hashCode compare data fields by
 * value and callbacks only by whether they are set, which drives Epoxy's rebind decisions. The B
 * and handlePostBind hooks check the model was not changed after adding or during binding, and the
 * trailing aliases forward to the primary setters.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import app.story.Asset;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LeftVideoMessageEpoxyModel extends ImageMessageModel3 implements GeneratedModel<ImageMessageModel3.ImageMessageHolder>, LeftVideoMessageModelBuilder {

    @Override
    public final void unbind(ImageMessageModel3.ImageMessageHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageMessageModel3.ImageMessageHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation follows super.addTo so the model is registered for Epoxy's checks
        // once it is in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another LeftVideoMessageEpoxyModel can be equal, and the base model state must
        // match first.
        if (!(obj instanceof LeftVideoMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LeftVideoMessageEpoxyModel leftVideoMessageEpoxyModel = (LeftVideoMessageEpoxyModel) obj;
        String caption = this.caption;
        if (caption == null ? leftVideoMessageEpoxyModel.caption != null : !caption.equals(leftVideoMessageEpoxyModel.caption)) {
            return false;
        }
        if (this.showAvatar != leftVideoMessageEpoxyModel.showAvatar) {
            return false;
        }
        if (this.showTitle != leftVideoMessageEpoxyModel.showTitle) {
            return false;
        }
        if (this.enabled != leftVideoMessageEpoxyModel.enabled) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? leftVideoMessageEpoxyModel.avatarUrl != null : !avatarUrl.equals(leftVideoMessageEpoxyModel.avatarUrl)) {
            return false;
        }
        String titleText = this.titleText;
        if (titleText == null ? leftVideoMessageEpoxyModel.titleText != null : !titleText.equals(leftVideoMessageEpoxyModel.titleText)) {
            return false;
        }
        Asset asset = this.style;
        // The Asset in style is compared with its own equals; null matches only null.
        if (asset == null ? leftVideoMessageEpoxyModel.style != null : !asset.equals(leftVideoMessageEpoxyModel.style)) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null ? leftVideoMessageEpoxyModel.imageUrl != null : !imageUrl.equals(leftVideoMessageEpoxyModel.imageUrl)) {
            return false;
        }
        // onUrlClick and onRetryClick count only by presence, so a new lambda of the same kind
        // does not make the models differ.
        if ((this.onUrlClick == null) != (leftVideoMessageEpoxyModel.onUrlClick == null)) {
            return false;
        }
        if ((this.onRetryClick == null) != (leftVideoMessageEpoxyModel.onRetryClick == null)) {
            return false;
        }
        // animationEnabled compares directly; the last check then decides by whether
        // onAnimationFinished is set.
        if (this.animationEnabled != leftVideoMessageEpoxyModel.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (leftVideoMessageEpoxyModel.onAnimationFinished == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.v_chat_adapter_left_video_message;
    }

    @Override
    public final int hashCode() {
        int head = super.hashCode() * 31;
        String caption = this.caption;
        // Same pattern as equals, field by field: multiply by 31, then add the field's share, 0
        // for null and for the four + 0 terms, 1 or 0 for flags and set callbacks. Example: with
        // every string and the Asset null, every flag false and every callback unset, each step
        // adds 0, so the result is super.hashCode() times 31 to the sixteenth power, wrapping in
        // int.
        int withFlags = ((((((((head + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (caption != null ? caption.hashCode() : 0)) * 31 + (this.showAvatar ? 1 : 0)) * 31 + (this.showTitle ? 1 : 0)) * 31 + (this.enabled ? 1 : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int withAvatar = (withFlags + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String titleText = this.titleText;
        int withTitle = (withAvatar + (titleText != null ? titleText.hashCode() : 0)) * 31;
        Asset asset = this.style;
        int withAsset = (withTitle + (asset != null ? asset.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        return ((((withAsset + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31 + (this.onUrlClick != null ? 1 : 0)) * 31 + (this.onRetryClick != null ? 1 : 0)) * 31 + (this.animationEnabled ? 1 : 0)) * 31 + (this.onAnimationFinished != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Left empty: visibility state events do nothing here.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, ImageMessageModel3.ImageMessageHolder holder) {
    }

    @Override
    public final String toString() {
        // Labels follow the builder's names, so caption prints as chatItemId, enabled as
        // hideContent and style as imageAsset; callbacks are left out.
        StringBuilder builder = new StringBuilder("LeftVideoMessageEpoxyModel_{chatItemId=");
        builder.append(this.caption);
        builder.append(", showUserAvatar=");
        builder.append(this.showAvatar);
        builder.append(", showUserName=");
        builder.append(this.showTitle);
        builder.append(", hideContent=");
        builder.append(this.enabled);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", author=");
        builder.append(this.titleText);
        builder.append(", imageAsset=");
        builder.append(this.style);
        builder.append(", thumbnail=");
        builder.append(this.imageUrl);
        builder.append(", animateAppearance=");
        builder.append(this.animationEnabled);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    // Runs before binding: the model must not have changed since it was added.
    @Override
    public final void B(ImageMessageModel3.ImageMessageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ImageMessageModel3.ImageMessageHolder holder, int position) {
        // Runs after bind and fails if bind code changed the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final LeftVideoMessageModelBuilder thumbnail(String thumbnail) {
        onMutation();
        // thumbnail is stored in imageUrl with no null check, so null is accepted, unlike
        // avatarUrl.
        this.imageUrl = thumbnail;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder author(String author) {
        onMutation();
        // author is stored in titleText.
        this.titleText = author;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder showUserName(boolean showUserName) {
        onMutation();
        // showUserName is stored as showTitle.
        this.showTitle = showUserName;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder onUrlClick(Function1 onUrlClick) {
        onMutation();
        // Function1 callback, compared in equals only by presence.
        this.onUrlClick = onUrlClick;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder animateAppearance(boolean animateAppearance) {
        onMutation();
        this.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder avatarUrl(String avatarUrl) {
        onMutation();
        // avatarUrl must be non-null; this Kotlin check fails after onMutation has run but before
        // the field changes.
        Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder onAnimationFinished(Function0 onAnimationFinished) {
        onMutation();
        this.onAnimationFinished = onAnimationFinished;
        return this;
    }

    @Override
    public final LeftVideoMessageEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder onRetryClick(Function0 onRetryClick) {
        onMutation();
        this.onRetryClick = onRetryClick;
        return this;
    }

    @Override
    public final LeftVideoMessageModelBuilder showUserAvatar(boolean showUserAvatar) {
        onMutation();
        // showUserAvatar is stored as showAvatar.
        this.showAvatar = showUserAvatar;
        return this;
    }

    @Override
    public final ImageMessageModel3.ImageMessageHolder createNewHolder(ViewParent parent) {
        // A fresh holder per created view; the parent is not used.
        return new ImageMessageModel3.ImageMessageHolder();
    }

    // The builder's setters under the names ChatController calls; each hands on to the setter
    // above that writes the same field.

    @Override
    public final LeftVideoMessageModelBuilder onMessageEdit(Function1 onUrlClick) {
        // Each alias below returns the primary setter's result, so onMutation runs and the same
        // field write happens as if the primary were called.
        return onUrlClick(onUrlClick);
    }

    @Override
    public final LeftVideoMessageModelBuilder onRetryListener(Function0 onAnimationFinished) {
        return onAnimationFinished(onAnimationFinished);
    }

    @Override
    public final LeftVideoMessageModelBuilder onAvatarClick(Function0 onRetryClick) {
        return onRetryClick(onRetryClick);
    }
}
