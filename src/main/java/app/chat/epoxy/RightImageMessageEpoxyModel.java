/*
 * Epoxy model for an outgoing image message in the chat list, drawn from the right image message
 * layout with an ImageMessageModel.ImageMessageHolder. Builder setters fill inherited
 * ImageMessageModel fields, each calling k0() first and returning this. Bind, unbind, visibility
 * and add calls are forwarded to the parent's named methods after the holder is cast. The
 * Epoxy-named members near the end route back into the short-named overrides, and the last block
 * exposes the builder's setters under their other names. equals and hashCode treat the listeners
 * only as set or unset.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import app.story.Asset;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RightImageMessageEpoxyModel extends ImageMessageModel implements com.airbnb.epoxy.c0_2, MediaMessageBuilder {
    public RightImageMessageEpoxyModel() {
    }

    @Override
    public final EpoxyHolder v0(ViewParent viewParent) {
        return new ImageMessageModel.ImageMessageHolder();
    }

    @Override
    public final EpoxyModel f0(long id) {
        // Passes the numeric id to the parent's id(long) rather than f0, then returns this.
        super.id(id);
        return this;
    }

    @Override
    public final int c0() {
        return R.layout.v_chat_adapter_right_image_message;
    }

    @Override
    public final MediaMessageBuilder onAnimationFinished(Function0<Unit> listener) {
        // Each setter calls k0() before writing and returns this. Some write fields with other
        // names: author writes title, imageAsset writes message, chatItemId writes caption,
        // showUserAvatar writes showAvatar and showUserName writes showTitle.
        k0();
        this.onAnimationFinished = listener;
        return this;
    }

    @Override
    public final MediaMessageBuilder onAvatarClick(Function0<Unit> listener) {
        k0();
        this.onAvatarClick = listener;
        return this;
    }

    @Override
    public final MediaMessageBuilder showUserAvatar(boolean showUserAvatar) {
        k0();
        this.showAvatar = showUserAvatar;
        return this;
    }

    @Override
    public final MediaMessageBuilder avatarUrl(String avatarUrl) {
        k0();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final MediaMessageBuilder showUserName(boolean showUserName) {
        k0();
        this.showTitle = showUserName;
        return this;
    }

    @Override
    public final MediaMessageBuilder author(String author) {
        k0();
        this.title = author;
        return this;
    }

    @Override
    public final MediaMessageBuilder animateAppearance(boolean animateAppearance) {
        k0();
        this.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public final MediaMessageBuilder imageAsset(Asset asset) {
        k0();
        this.message = asset;
        return this;
    }

    @Override
    public final MediaMessageBuilder chatItemId(String chatItemId) {
        k0();
        this.caption = chatItemId;
        return this;
    }

    /**
     * Takes a raw Function1, so the compiler checks neither the argument type nor the result type.
     */
    @Override
    public final MediaMessageBuilder onImageClick(Function1 listener) {
        k0();
        this.onImageClick = listener;
        return this;
    }

    @Override
    public final void A(Object obj, int i) {
        ImageMessageModel.ImageMessageHolder imageMessageHolder = (ImageMessageModel.ImageMessageHolder)obj;
        // Reports through r0 with the fixed message and the position; the cast only confirms the
        // holder type and throws ClassCastException for any other type.
        r0("The model was changed during the bind call.", i);
    }

    @Override
    public final void B(Object object, int i) {
        ImageMessageModel.ImageMessageHolder holder = (ImageMessageModel.ImageMessageHolder)object;
        r0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final RightImageMessageEpoxyModel id(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    @Override
    public final void q0(EpoxyHolder holder) {
        // The generic q0 overloads cast the holder and call the parent's unbind directly, which
        // has the same effect as the unbind override below, since that override does the same.
        super.unbind((ImageMessageModel.ImageMessageHolder)holder);
    }

    @Override
    public final void q0(Object object) {
        super.unbind((ImageMessageModel.ImageMessageHolder)object);
    }

    @Override
    public final void unbind(ImageMessageModel.ImageMessageHolder imageMessageHolder) {
        super.unbind(imageMessageHolder);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, Object object) {
        // Casts the holder and forwards all four visibility values unchanged to the parent's
        // onVisibilityChanged.
        super.onVisibilityChanged(first, second, third, fourth, (ImageMessageModel.ImageMessageHolder)object);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, EpoxyHolder holder) {
        super.onVisibilityChanged(first, second, third, fourth, (ImageMessageModel.ImageMessageHolder)holder);
    }

    // only checks the holder type
    @Override
    public final void o0(int n, EpoxyHolder controller) {
        Object holder = (ImageMessageModel.ImageMessageHolder)controller;
    }

    @Override
    public final void o0(int n, Object object) {
        Object holder = (ImageMessageModel.ImageMessageHolder)object;
    }

    @Override
    public final void W(EpoxyController controller) {
        // This must call super.addTo and not addTo, because this class's addTo calls W, so calling
        // it here would recurse until the stack overflows; X then receives the same controller.
        super.addTo(controller);
        X(controller);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RightImageMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        RightImageMessageEpoxyModel other = (RightImageMessageEpoxyModel)object;
        other.getClass();
        // caption, avatarUrl, title and message compare by equals, with two nulls counting as
        // equal; the three flags compare by value.
        if (this.caption != null ? !this.caption.equals(other.caption) : other.caption != null) {
            return false;
        }
        if (this.showAvatar != other.showAvatar) {
            return false;
        }
        if (this.showTitle != other.showTitle) {
            return false;
        }
        if (this.avatarUrl != null ? !this.avatarUrl.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }
        if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
            return false;
        }
        if (this.message != null ? !this.message.equals(other.message) : other.message != null) {
            return false;
        }
        // onImageClick, onAvatarClick and onAnimationFinished count only by whether they are null,
        // so swapping one lambda for another keeps two models equal.
        if (this.onImageClick == null != (other.onImageClick == null)) {
            return false;
        }
        if (this.onAvatarClick == null != (other.onAvatarClick == null)) {
            return false;
        }
        if (this.animationEnabled != other.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (other.onAnimationFinished == null);
    }
    public int hashCode() {
        // Uses the same scheme as equals: four fixed zero terms after the parent hash, then each
        // field multiplied in by 31, adding 1 or 0 for each flag and for whether each listener is
        // set; int overflow wraps.
        int hash = (((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.caption != null ? this.caption.hashCode() : 0)) * 31 + (this.showAvatar ? 1 : 0)) * 31 + (this.showTitle ? 1 : 0)) * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        hash = 31 * hash + (this.title != null ? this.title.hashCode() : 0);
        hash = hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        hash = 31 * hash + (this.onImageClick != null ? 1 : 0);
        hash = 31 * hash + (this.onAvatarClick != null ? 1 : 0);
        hash = 31 * hash + (this.animationEnabled ? 1 : 0);
        hash = 31 * hash + (this.onAnimationFinished != null ? 1 : 0);
        return hash;
    }
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels fields by their builder names, such as chatItemId for caption and imageAsset for
        // message, omits the listeners and appends the parent's toString after the brace.
        sb.append("RightImageMessageEpoxyModel_{chatItemId=").append(this.caption).append(", showUserAvatar=").append(this.showAvatar).append(", showUserName=").append(this.showTitle).append(", avatarUrl=").append(this.avatarUrl).append(", author=").append(this.title).append(", imageAsset=").append(this.message).append(", animateAppearance=").append(this.animationEnabled).append("}").append(super.toString());
        return sb.toString();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected final int getDefaultLayout() {
        // Both layout lookups give the same resource, since this only returns c0().
        return c0();
    }

    @Override
    public final ImageMessageModel.ImageMessageHolder createNewHolder(ViewParent parent) {
        // The cast always succeeds, because v0 always builds an ImageMessageHolder.
        return (ImageMessageModel.ImageMessageHolder) v0(parent);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Goes to W, which reaches the parent through super.addTo and so does not loop back here.
        W(controller);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ImageMessageModel.ImageMessageHolder holder) {
        // Lands in o0, which only casts the holder, so visibility state changes have no further
        // effect in this class.
        o0(visibilityState, (EpoxyHolder) holder);
    }

    // The builder's setters under the other names it has, and the ones ChatController calls;
    // each hands on to the setter above that writes the same field.

    @Override
    public final MediaMessageBuilder setId(CharSequence key) {
        // setId and withId both reach id, which stores the key through g0.
        return id(key);
    }

    @Override
    public final MediaMessageBuilder withId(CharSequence key) {
        return id(key);
    }

    @Override
    public final MediaMessageBuilder setShowUserAvatar(boolean showUserAvatar) {
        return showUserAvatar(showUserAvatar);
    }

    @Override
    public final MediaMessageBuilder setAvatarUrl(String avatarUrl) {
        return avatarUrl(avatarUrl);
    }

    @Override
    public final MediaMessageBuilder setShowUserName(boolean showUserName) {
        return showUserName(showUserName);
    }

    @Override
    public final MediaMessageBuilder setAuthor(String author) {
        return author(author);
    }

    @Override
    public final MediaMessageBuilder setAnimateAppearance(boolean animateAppearance) {
        return animateAppearance(animateAppearance);
    }

    @Override
    public final MediaMessageBuilder onItemClick(Function0<Unit> listener) {
        // Passes its listener to onAnimationFinished, so it is stored in the onAnimationFinished
        // field, and a later call to either setter replaces the value the other one set.
        return onAnimationFinished(listener);
    }
}
