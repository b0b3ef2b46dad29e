/*
 * Epoxy model for an outgoing text message in the chat list, drawn from the right message layout
 * with a TextMessageModel.TextMessageHolder. Chained builder setters fill inherited
 * TextMessageModel fields, each calling k0() first and returning this. W adds the model to a
 * controller, and the bind, unbind and visibility hooks pass the cast holder on to the parent's
 * methods. equals and hashCode cover the text, author, avatar and flag fields, but only whether
 * each listener is set.
 */
package app.chat.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RightMessageEpoxyModel extends TextMessageModel implements GeneratedModel, RightMessageEpoxyModelBuilder {
    public RightMessageEpoxyModel() {
    }

    @Override
    public final EpoxyHolder v0(ViewParent viewParent) {
        return new TextMessageModel.TextMessageHolder();
    }

    @Override
    public final EpoxyModel f0(long id) {
        // Forwards the numeric id to the parent and returns this so the chain can continue.
        super.f0(id);
        return this;
    }

    @Override
    public final int c0() {
        return R.layout.v_chat_adapter_right_message;
    }

    @Override
    public final RightMessageEpoxyModelBuilder onAnimationFinished(Function0<Unit> listener) {
        // Every setter calls k0() before it writes its field.
        k0();
        super.onAnimationFinished = listener;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder onLongClick(Function0<Unit> listener) {
        k0();
        super.onLongClick = listener;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar) {
        k0();
        super.hasAvatar = showUserAvatar;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder avatarUrl(String avatarUrl) {
        k0();
        // Several builder names differ from their fields: avatarUrl writes imageUrl, showUserName
        // writes showMessage, author writes titleText and showUserAvatar writes hasAvatar.
        super.imageUrl = avatarUrl;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder showUserName(boolean showUserName) {
        k0();
        super.showMessage = showUserName;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder author(String author) {
        k0();
        super.titleText = author;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance) {
        k0();
        super.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder message(String message) {
        k0();
        // message writes messageText, the first field that equals compares.
        super.messageText = message;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder onClick(Function0<Unit> listener) {
        k0();
        super.onClick = listener;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder tooltippedMessage(boolean tooltippedMessage) {
        k0();
        // tooltippedMessage writes hasCallback, which is a boolean flag and not a callback.
        super.hasCallback = tooltippedMessage;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder typing(boolean typing) {
        k0();
        super.isTyping = typing;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder showChoiceLabel(boolean showChoiceLabel) {
        k0();
        super.showChoiceLabel = showChoiceLabel;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder onBind(Function1<? super View, Unit> listener) {
        k0();
        // The listener receives the View being bound; equals checks only whether it is set.
        super.onBind = listener;
        return this;
    }

    @Override
    public final RightMessageEpoxyModelBuilder hasEffects(boolean hasEffects) {
        k0();
        // hasEffects writes clickable.
        super.clickable = hasEffects;
        return this;
    }

    @Override
    public final void A(Object obj, int i) {
        TextMessageModel.TextMessageHolder textMessageHolder = (TextMessageModel.TextMessageHolder)obj;
        // Reports through r0 with the fixed message and the position; the cast only enforces the
        // holder type.
        r0("The model was changed during the bind call.", i);
    }

    @Override
    public final void B(Object object, int i) {
        TextMessageModel.TextMessageHolder holder = (TextMessageModel.TextMessageHolder)object;
        r0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final RightMessageEpoxyModel id(CharSequence charSequence) {
        g0(charSequence);
        return this;
    }

    @Override
    public final void q0(EpoxyHolder holder) {
        // The generic q0 overloads cast the holder to TextMessageHolder and reach the parent's q0,
        // as the typed overload below does.
        super.q0((TextMessageModel.TextMessageHolder)holder);
    }

    @Override
    public final void q0(Object object) {
        super.q0((TextMessageModel.TextMessageHolder)object);
    }

    @Override
    public final void q0(TextMessageModel.TextMessageHolder textMessageHolder) {
        super.q0(textMessageHolder);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, Object object) {
        // Casts the holder and forwards all four visibility values unchanged to the parent's n0.
        super.n0(first, second, third, fourth, (TextMessageModel.TextMessageHolder)object);
    }

    @Override
    public final void n0(float first, float second, int third, int fourth, EpoxyHolder holder) {
        super.n0(first, second, third, fourth, (TextMessageModel.TextMessageHolder)holder);
    }

    // only checks the holder type
    @Override
    public final void o0(int n, EpoxyHolder controller) {
        Object holder = (TextMessageModel.TextMessageHolder)controller;
    }

    @Override
    public final void o0(int n, Object object) {
        Object holder = (TextMessageModel.TextMessageHolder)object;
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
        if (!(object instanceof RightMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        RightMessageEpoxyModel other = (RightMessageEpoxyModel)object;
        other.getClass();
        // messageText, titleText and imageUrl compare by equals, with two nulls counting as equal;
        // the six flags compare by value.
        if (this.messageText != null ? !this.messageText.equals(other.messageText) : other.messageText != null) {
            return false;
        }
        if (this.titleText != null ? !this.titleText.equals(other.titleText) : other.titleText != null) {
            return false;
        }
        if (this.imageUrl != null ? !this.imageUrl.equals(other.imageUrl) : other.imageUrl != null) {
            return false;
        }
        if (this.hasAvatar != other.hasAvatar) {
            return false;
        }
        if (this.showMessage != other.showMessage) {
            return false;
        }
        if (this.isTyping != other.isTyping) {
            return false;
        }
        if (this.showChoiceLabel != other.showChoiceLabel) {
            return false;
        }
        if (this.clickable != other.clickable) {
            return false;
        }
        if (this.hasCallback != other.hasCallback) {
            return false;
        }
        // onClick, onLongClick, onBind and onAnimationFinished count only by whether they are
        // null, so replacing one lambda with another keeps two models equal.
        if (this.onClick == null != (other.onClick == null)) {
            return false;
        }
        if (this.onLongClick == null != (other.onLongClick == null)) {
            return false;
        }
        if (this.onBind == null != (other.onBind == null)) {
            return false;
        }
        if (this.animationEnabled != other.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (other.onAnimationFinished == null);
    }
    public int hashCode() {
        // After four fixed zero terms, each field is folded in as hash * 31 plus its value:
        // strings by hashCode (0 for null), and flags and listener presence as 1 or 0, with int
        // overflow wrapping. For example, a parent hash of 1 becomes 31^4 = 923521 after the zero
        // terms.
        int hash = ((((((((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.messageText != null ? this.messageText.hashCode() : 0)) * 31 + (this.titleText != null ? this.titleText.hashCode() : 0)) * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31 + (this.hasAvatar ? 1 : 0)) * 31 + (this.showMessage ? 1 : 0)) * 31 + (this.isTyping ? 1 : 0)) * 31 + (this.showChoiceLabel ? 1 : 0)) * 31 + (this.clickable ? 1 : 0)) * 31 + (this.hasCallback ? 1 : 0)) * 31 + (this.onClick != null ? 1 : 0)) * 31 + (this.onLongClick != null ? 1 : 0)) * 31 + (this.onBind != null ? 1 : 0)) * 31 + (this.animationEnabled ? 1 : 0);
        hash = 31 * hash + (this.onAnimationFinished != null ? 1 : 0);
        return hash;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels fields by their builder names, such as hasEffects for clickable and
        // tooltippedMessage for hasCallback, leaves out the listeners and appends the parent's
        // toString after the brace.
        sb.append("RightMessageEpoxyModel_{message=").append(this.messageText).append(", author=").append(this.titleText).append(", avatarUrl=").append(this.imageUrl).append(", showUserAvatar=").append(this.hasAvatar).append(", showUserName=").append(this.showMessage).append(", typing=").append(this.isTyping).append(", showChoiceLabel=").append(this.showChoiceLabel).append(", hasEffects=").append(this.clickable).append(", tooltippedMessage=").append(this.hasCallback).append(", animateAppearance=").append(this.animationEnabled).append("}").append(super.toString());
        return sb.toString();
    }
}
