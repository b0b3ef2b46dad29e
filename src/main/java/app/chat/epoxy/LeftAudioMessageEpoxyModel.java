/*
 * Epoxy model for an incoming audio message in the chat list, drawn from the left audio message
 * layout with an AudioMessageHolder. Chained builder setters fill the inherited fields, each
 * calling k0() first and returning this. W adds the model to a controller, and Epoxy's bind,
 * unbind and visibility hooks pass through to the parent class after the holder is cast. equals
 * and hashCode cover the data fields but only whether each listener is set, so two models that
 * differ only in a lambda compare as equal.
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

public final class LeftAudioMessageEpoxyModel extends AudioMessageModel2 implements GeneratedModel, LeftAudioMessageEpoxyModelBuilder {
    public LeftAudioMessageEpoxyModel() {
    }

    @Override
    public final EpoxyHolder v0(ViewParent viewParent) {
        return new AudioMessageHolder();
    }

    @Override
    public final EpoxyModel f0(long id) {
        // Passes the numeric id to the parent and returns this, so a chain can go on from it.
        super.f0(id);
        return this;
    }

    @Override
    public final int c0() {
        // Layout resource this model's rows inflate; the other message models return their own
        // layouts.
        return R.layout.v_chat_adapter_left_audio_message;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder onAnimationFinished(Function0<Unit> listener) {
        // Every setter calls k0() before writing and returns this. Several builder names differ
        // from the fields they write: author writes messageTitle, showUserName writes showTitle,
        // showUserAvatar writes hasAvatar, duration writes durationMillis, audioAsset writes
        // audioSource and playing writes isPlaying.
        k0();
        super.onAnimationFinished = listener;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder onPlayClick(Function0<Unit> listener) {
        k0();
        // ActionClickListener reads this field when a click reaches it, and a null value makes
        // that click do nothing.
        super.onPlayClick = listener;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar) {
        k0();
        super.hasAvatar = showUserAvatar;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder avatarUrl(String avatarUrl) {
        k0();
        super.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder showUserName(boolean showUserName) {
        k0();
        super.showTitle = showUserName;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder author(String author) {
        k0();
        super.messageTitle = author;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance) {
        k0();
        super.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder onAudioClick(Function1<? super Asset, Unit> listener) {
        k0();
        super.onAudioClick = listener;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder duration(long duration) {
        k0();
        super.durationMillis = duration;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder audioAsset(Asset asset) {
        k0();
        super.audioSource = asset;
        return this;
    }

    @Override
    public final LeftAudioMessageEpoxyModelBuilder playing(boolean playing) {
        k0();
        super.isPlaying = playing;
        return this;
    }

    @Override
    public final void A(Object obj, int i) {
        AudioMessageHolder audioMessageHolder = (AudioMessageHolder)obj;
        // Passes the fixed message and the position to r0; the holder is only cast, so a holder of
        // another type throws ClassCastException here.
        r0("The model was changed during the bind call.", i);
    }

    @Override
    public final void B(Object object, int i) {
        AudioMessageHolder holder = (AudioMessageHolder)object;
        r0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final LeftAudioMessageEpoxyModel id(CharSequence charSequence) {
        // Sets a string id through g0 and returns this model, typed as itself, for chaining.
        g0(charSequence);
        return this;
    }

    @Override
    public final void q0(EpoxyHolder holder) {
        // Both generic q0 overloads cast the holder to AudioMessageHolder and hand it to the
        // parent's q0, as the typed overload below does.
        super.q0((AudioMessageHolder)holder);
    }

    @Override
    public final void q0(Object object) {
        super.q0((AudioMessageHolder)object);
    }

    @Override
    public final void q0(AudioMessageHolder audioMessageHolder) {
        super.q0(audioMessageHolder);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, Object object) {
        // Casts the holder and forwards all four visibility values unchanged to the parent's n0.
        super.n0(first, second, third, fourth, (AudioMessageHolder)object);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, EpoxyHolder holder) {
        super.n0(first, second, third, fourth, (AudioMessageHolder)holder);
    }

    // only checks the holder type
    @Override
    public final void o0(int n, EpoxyHolder controller) {
        Object holder = (AudioMessageHolder)controller;
    }

    @Override
    public final void o0(int n, Object object) {
        Object holder = (AudioMessageHolder)object;
    }

    @Override
    public final void W(EpoxyController controller) {
        super.W(controller);
        X(controller);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LeftAudioMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        LeftAudioMessageEpoxyModel other = (LeftAudioMessageEpoxyModel)object;
        other.getClass();
        // String and Asset fields compare by equals, with two nulls counting as equal; the flags
        // and durationMillis compare by value.
        if (this.messageTitle != null ? !this.messageTitle.equals(other.messageTitle) : other.messageTitle != null) {
            return false;
        }
        if (this.hasAvatar != other.hasAvatar) {
            return false;
        }
        if (this.showTitle != other.showTitle) {
            return false;
        }
        if (this.avatarUrl != null ? !this.avatarUrl.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }
        if (this.durationMillis != other.durationMillis) {
            return false;
        }
        if (this.audioSource != null ? !this.audioSource.equals(other.audioSource) : other.audioSource != null) {
            return false;
        }
        if (this.isPlaying != other.isPlaying) {
            return false;
        }
        // Listeners compare only by whether they are null, so two models holding different
        // non-null lambdas still count as equal.
        if (this.onAudioClick == null != (other.onAudioClick == null)) {
            return false;
        }
        if (this.onPlayClick == null != (other.onPlayClick == null)) {
            return false;
        }
        if (this.animationEnabled != other.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (other.onAnimationFinished == null);
    }
    public int hashCode() {
        // Four fixed zero terms follow the parent hash; each later field multiplies the running
        // value by 31 and adds its own hash, 0 for null or false and 1 for true, with int overflow
        // wrapping.
        int hash = (((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.messageTitle != null ? this.messageTitle.hashCode() : 0)) * 31 + (this.hasAvatar ? 1 : 0)) * 31 + (this.showTitle ? 1 : 0)) * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        long duration = this.durationMillis;
        // The long is folded by XORing its high half into its low half: 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        int result = hash * 31 + (int)(duration ^ (duration >>> 32));
        result = result * 31 + (this.audioSource != null ? this.audioSource.hashCode() : 0);
        result = 31 * result + (this.isPlaying ? 1 : 0);
        // Listeners add only 1 when set, matching equals, which checks them by null-ness alone.
        result = 31 * result + (this.onAudioClick != null ? 1 : 0);
        result = 31 * result + (this.onPlayClick != null ? 1 : 0);
        result = 31 * result + (this.animationEnabled ? 1 : 0);
        result = 31 * result + (this.onAnimationFinished != null ? 1 : 0);
        return result;
    }
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels fields by their builder names, such as author for messageTitle and showUserAvatar
        // for hasAvatar, leaves out the listeners and appends the parent's toString after the
        // closing brace.
        sb.append("LeftAudioMessageEpoxyModel_{author=").append(this.messageTitle).append(", showUserAvatar=").append(this.hasAvatar).append(", showUserName=").append(this.showTitle).append(", avatarUrl=").append(this.avatarUrl).append(", duration=").append(this.durationMillis).append(", audioAsset=").append(this.audioSource).append(", playing=").append(this.isPlaying).append(", animateAppearance=").append(this.animationEnabled).append("}").append(super.toString());
        return sb.toString();
    }
}
