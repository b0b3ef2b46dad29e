/*
 * Describes a chat item that shows a video on the right, reusing ImageMessageModel2's fields and
 * ImageMessageHolder and implementing the TextMessageEpoxyModelBuilder setters on them.
 * ChatController chains setters and finishes with addTo, which wraps the EpoxyController and goes
 * through W to addInternal and X. Epoxy's hooks forward to the overrides that return the
 * right-video layout and a new ImageMessageHolder per call. Several builder names share one field:
 * thumbnail and text both go to imageUrl. setOnBind, onAnimationFinished and onRetryListener all
 * write onAnimationFinished, so the last one called wins.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.veltelio.after11pm.R;

import java.util.Objects;

public final class RightVideoMessageModel extends ImageMessageModel2 implements com.airbnb.epoxy.c0_2, TextMessageEpoxyModelBuilder {

    /**
     * Returns the right-video layout id for every instance; getDefaultLayout hands on to it.
     */
    @Override
    public int c0() {
        return R.layout.v_chat_adapter_right_video_message;
    }

    /**
     * Calls the inherited f0, then returns this as com.airbnb.epoxy.s_2.
     */
    @Override
    public com.airbnb.epoxy.s_2 f0(long id) {
        super.f0(id);
        return this;
    }

    /**
     * B and A ignore the holder and pass a fixed message with the adapter position to r0. One
     * message is for changes after adding to the controller, the other for changes during bind.
     */
    @Override
    public void B(Object obj, int position) {
        ImageMessageModel2.ImageMessageHolder imageMessageHolder = (ImageMessageModel2.ImageMessageHolder) obj;
        r0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A(Object obj, int position) {
        r0("The model was changed during the bind call.", position);
    }

    /**
     * Both o0 overloads only cast to ImageMessageHolder. Any other holder throws
     * ClassCastException, and no visibility-state work happens here.
     */
    @Override
    public void o0(int visibilityState, Object obj) {
        ImageMessageModel2.ImageMessageHolder imageMessageHolder = (ImageMessageModel2.ImageMessageHolder) obj;
    }

    @Override
    public void o0(int visibilityState, com.airbnb.epoxy.q_2 holder) {
        ImageMessageModel2.ImageMessageHolder imageMessageHolder = (ImageMessageModel2.ImageMessageHolder) holder;
    }

    /**
     * Returns a new ImageMessageHolder on each call and ignores the parent.
     */
    @Override
    public com.airbnb.epoxy.q_2 v0(ViewParent viewParent) {
        return new ImageMessageModel2.ImageMessageHolder();
    }

    /**
     * Registers through addInternal first, then passes the same controller to X.
     */
    @Override
    public void W(com.airbnb.epoxy.n_2 controller) {
        controller.addInternal(this);
        X(controller);
    }

    /**
     * All three q0 overloads cast and then funnel to ImageMessageModel2's typed q0.
     */
    @Override
    public void q0(ImageMessageModel2.ImageMessageHolder imageMessageHolder) {
        super.q0(imageMessageHolder);
    }

    @Override
    public void q0(com.airbnb.epoxy.q_2 holder) {
        super.q0((ImageMessageModel2.ImageMessageHolder) holder);
    }

    @Override
    public void q0(Object obj) {
        super.q0((ImageMessageModel2.ImageMessageHolder) obj);
    }

    /**
     * Both n0 overloads cast and pass the four visibility values on unchanged.
     */
    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        super.n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ImageMessageModel2.ImageMessageHolder) obj);
    }

    @Override
    public void n0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.q_2 holder) {
        super.n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ImageMessageModel2.ImageMessageHolder) holder);
    }

    @Override
    public TextMessageEpoxyModelBuilder withId(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    /**
     * The text-click callback is stored in the inherited onImageClick. This overload takes rj.l_2,
     * while onTextClick below takes a Function1 of String, and both write the same field.
     */
    @Override
    public TextMessageEpoxyModelBuilder setOnTextClick(rj.l_2 onTextClick) {
        k0();
        this.onImageClick = onTextClick;
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder setShowUserAvatar(boolean showUserAvatar) {
        k0();
        this.hasAvatar = showUserAvatar;
        return this;
    }

    /**
     * In this class only this setter passes its value to sj.h_2.f before storing it; the others
     * store directly after k0.
     */
    @Override
    public TextMessageEpoxyModelBuilder setAvatarUrl(String avatarUrl) {
        k0();
        sj.h_2.f(avatarUrl, "<set-?>");
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder setAuthor(String author) {
        k0();
        this.titleText = author;
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder setAnimateAppearance(boolean animateAppearance) {
        k0();
        this.animationEnabled = animateAppearance;
        return this;
    }

    /**
     * The thumbnail lives in imageUrl, which equals, hashCode and toString also read; text()
     * writes the same field.
     */
    @Override
    public TextMessageEpoxyModelBuilder setThumbnail(String thumbnail) {
        k0();
        this.imageUrl = thumbnail;
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder setOnAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick) {
        k0();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * onBind is stored in onAnimationFinished, which onAnimationFinished() and onRetryListener()
     * also write.
     */
    @Override
    public TextMessageEpoxyModelBuilder setOnBind(kotlin.jvm.functions.Function0<kotlin.Unit> onBind) {
        k0();
        this.onAnimationFinished = onBind;
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder setShowUserName(boolean showUserName) {
        k0();
        this.showTitle = showUserName;
        return this;
    }

    /**
     * Checks super.equals first. It then compares label, avatarUrl, titleText and imageUrl by
     * equals, with null matching only null, and the flags by value. onImageClick, onAvatarClick
     * and onAnimationFinished count only by whether they are set.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RightVideoMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RightVideoMessageModel rightVideoMessageModel = (RightVideoMessageModel) obj;
        // Cannot fail, because the instanceof check already excluded null.
        Objects.requireNonNull(rightVideoMessageModel);
        String str = this.label;
        if (str != null) {
            if (!str.equals(rightVideoMessageModel.label)) {
                return false;
            }
        } else if (rightVideoMessageModel.label != null) {
            return false;
        }
        if (this.hasAvatar != rightVideoMessageModel.hasAvatar) {
            return false;
        }
        if (this.showTitle != rightVideoMessageModel.showTitle) {
            return false;
        }
        String str2 = this.avatarUrl;
        if (str2 != null) {
            if (!str2.equals(rightVideoMessageModel.avatarUrl)) {
                return false;
            }
        } else if (rightVideoMessageModel.avatarUrl != null) {
            return false;
        }
        String str3 = this.titleText;
        if (str3 != null) {
            if (!str3.equals(rightVideoMessageModel.titleText)) {
                return false;
            }
        } else if (rightVideoMessageModel.titleText != null) {
            return false;
        }
        String str4 = this.imageUrl;
        if (str4 != null) {
            if (!str4.equals(rightVideoMessageModel.imageUrl)) {
                return false;
            }
        } else if (rightVideoMessageModel.imageUrl != null) {
            return false;
        }
        if ((this.onImageClick == null) != (rightVideoMessageModel.onImageClick == null)) {
            return false;
        }
        if ((this.onAvatarClick == null) != (rightVideoMessageModel.onAvatarClick == null)) {
            return false;
        }
        if (this.animationEnabled != rightVideoMessageModel.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (rightVideoMessageModel.onAnimationFinished == null);
    }

    /**
     * Builds from the same fields as equals, multiplying by 31 between steps. Null strings add 0,
     * true flags and set callbacks add 1, and the four + 0 terms only multiply by 31 again. For
     * example, turning animationEnabled on adds 31 and setting onImageClick adds 29791, with int
     * overflow wrapping.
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
        String str4 = this.imageUrl;
        return ((((hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31 + (this.onImageClick != null ? 1 : 0)) * 31 + (this.onAvatarClick != null ? 1 : 0)) * 31
                + (this.animationEnabled ? 1 : 0)) * 31 + (this.onAnimationFinished != null ? 1 : 0);
    }

    /**
     * Prints builder names for the fields, shows imageUrl as thumbnail, omits the callbacks and
     * appends the superclass's toString.
     */
    @Override
    public String toString() {
        return android.support.v4.media.b_2.c("RightVideoMessageEpoxyModel_{chatItemId=").append(this.label)
                .append(", showUserAvatar=").append(this.hasAvatar).append(", showUserName=").append(this.showTitle)
                .append(", avatarUrl=").append(this.avatarUrl).append(", author=").append(this.titleText)
                .append(", thumbnail=").append(this.imageUrl).append(", animateAppearance=").append(this.animationEnabled)
                .append("}").append(super.toString()).toString();
    }

    // Epoxy calls these members by their own names; each hands on to the member overridden above
    // under its minified name.

    @Override
    protected int getDefaultLayout() {
        return c0();
    }

    /**
     * Casts v0's result, which here is always a new ImageMessageHolder.
     */
    @Override
    public ImageMessageModel2.ImageMessageHolder createNewHolder(ViewParent parent) {
        return (ImageMessageModel2.ImageMessageHolder) v0(parent);
    }

    /**
     * Wraps the controller in a new com.airbnb.epoxy.n_2 on each call and passes it to W.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        W(new com.airbnb.epoxy.n_2(controller));
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageMessageModel2.ImageMessageHolder holder) {
        o0(visibilityState, (com.airbnb.epoxy.q_2) holder);
    }

    // The builder's setters under the names ChatController calls; each hands on to the setter
    // above that writes the same field (text to setThumbnail, onAnimationFinished and
    // onRetryListener to setOnBind).

    @Override
    public RightVideoMessageModel id(CharSequence charSequence) {
        // Returns this typed as RightVideoMessageModel after super.id, so a chain keeps the
        // concrete type.
        super.id(charSequence);
        return this;
    }

    @Override
    public TextMessageEpoxyModelBuilder onAnimationFinished(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        return setOnBind(listener);
    }

    /**
     * The retry listener shares onAnimationFinished with the animation and bind callbacks, so
     * setting any one of them replaces the others.
     */
    @Override
    public TextMessageEpoxyModelBuilder onRetryListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        return setOnBind(listener);
    }

    @Override
    public TextMessageEpoxyModelBuilder onAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        return setOnAvatarClick(listener);
    }

    @Override
    public TextMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar) {
        return setShowUserAvatar(showUserAvatar);
    }

    @Override
    public TextMessageEpoxyModelBuilder avatarUrl(String avatarUrl) {
        return setAvatarUrl(avatarUrl);
    }

    @Override
    public TextMessageEpoxyModelBuilder showUserName(boolean showUserName) {
        return setShowUserName(showUserName);
    }

    @Override
    public TextMessageEpoxyModelBuilder author(String author) {
        return setAuthor(author);
    }

    @Override
    public TextMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance) {
        return setAnimateAppearance(animateAppearance);
    }

    @Override
    public TextMessageEpoxyModelBuilder onTextClick(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        // Writes onImageClick directly instead of going through setOnTextClick, whose parameter is
        // typed rj.l_2; k0 still runs first.
        k0();
        this.onImageClick = listener;
        return this;
    }

    /**
     * Stores the text as the thumbnail in imageUrl, replacing any earlier setThumbnail value.
     */
    @Override
    public TextMessageEpoxyModelBuilder text(String text) {
        return setThumbnail(text);
    }
}
