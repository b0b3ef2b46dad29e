/*
 * Epoxy model for one chat bubble drawn with the left-message layout, holding its text, author,
 * avatar, display flags and callbacks in fields inherited from ChatMessageModel. Callers chain the
 * setters, each of which calls onMutation before writing and returns the model, then call addTo to
 * place it in an EpoxyController. equals and hashCode compare data fields by value but callbacks
 * only by whether they are set, which is what Epoxy's diffing uses to decide if a row must rebind.
 * The B and handlePostBind hooks check that nothing changed after adding or during binding. The
 * trailing alias setters forward to the primary setters.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LeftMessageEpoxyModel extends ChatMessageModel implements GeneratedModel<ChatMessageModel.ChatMessageHolder>, ChatBubbleModelBuilder {

    @Override
    public final void unbind(ChatMessageModel.ChatMessageHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatMessageModel.ChatMessageHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo puts the model into the controller; addWithDebugValidation then registers it
        // for Epoxy's checks that the model is not changed after being added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final ChatBubbleModelBuilder message(String message) {
        // onMutation comes before the write so Epoxy can reject changes to a model that is already
        // added; the same order holds in every setter below.
        onMutation();
        // message must be non-null; a null fails this Kotlin check after onMutation has already
        // run but before the field changes.
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.messageText = message;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another LeftMessageEpoxyModel can be equal, and super.equals must first agree on
        // the base model state.
        if (!(obj instanceof LeftMessageEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LeftMessageEpoxyModel leftMessageEpoxyModel = (LeftMessageEpoxyModel) obj;
        String messageText = this.messageText;
        // Null-safe string compare: two nulls are equal, a null and a non-null are not.
        if (messageText == null ? leftMessageEpoxyModel.messageText != null : !messageText.equals(leftMessageEpoxyModel.messageText)) {
            return false;
        }
        String titleText = this.titleText;
        if (titleText == null ? leftMessageEpoxyModel.titleText != null : !titleText.equals(leftMessageEpoxyModel.titleText)) {
            return false;
        }
        if (this.showAvatar != leftMessageEpoxyModel.showAvatar) {
            return false;
        }
        if (this.showTitle != leftMessageEpoxyModel.showTitle) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? leftMessageEpoxyModel.avatarUrl != null : !avatarUrl.equals(leftMessageEpoxyModel.avatarUrl)) {
            return false;
        }
        // The flags compare directly; the order of checks only affects how soon a difference is
        // found, not the result.
        if (this.typing != leftMessageEpoxyModel.typing) {
            return false;
        }
        if (this.showEffect != leftMessageEpoxyModel.showEffect) {
            return false;
        }
        if (this.shouldInvokeCallback != leftMessageEpoxyModel.shouldInvokeCallback) {
            return false;
        }
        // Callbacks count only by whether they are set, so replacing one lambda with another does
        // not make the model differ and does not by itself cause a rebind.
        if ((this.onMessageClick == null) != (leftMessageEpoxyModel.onMessageClick == null)) {
            return false;
        }
        if ((this.onEffectClick == null) != (leftMessageEpoxyModel.onEffectClick == null)) {
            return false;
        }
        if ((this.onBindCallback == null) != (leftMessageEpoxyModel.onBindCallback == null)) {
            return false;
        }
        if (this.animationEnabled != leftMessageEpoxyModel.animationEnabled) {
            return false;
        }
        return (this.onAnimationFinished == null) == (leftMessageEpoxyModel.onAnimationFinished == null);
    }

    @Override
    public final ChatBubbleModelBuilder onMessageClick(Function0 onMessageClick) {
        onMutation();
        this.onMessageClick = onMessageClick;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout resource inflated for this row type.
        return R.layout.v_chat_adapter_left_message;
    }

    @Override
    public final ChatBubbleModelBuilder author(String author) {
        onMutation();
        // author is stored in titleText and, unlike message and avatarUrl, has no null check, so
        // null is accepted.
        this.titleText = author;
        return this;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: each step multiplies the running value by 31 and adds one field's share,
        // a string's hashCode or 0 when null, 1 or 0 for a flag or a set callback; the four + 0
        // terms add nothing. Example: if only showAvatar goes from false to true, ten more
        // multiplications follow, so the result shifts by 31 to the tenth power, wrapping in int
        // arithmetic. Equal models always hash alike.
        int head = super.hashCode() * 31;
        String messageText = this.messageText;
        int withMessage = (((((head + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (messageText != null ? messageText.hashCode() : 0)) * 31;
        String titleText = this.titleText;
        int withTitle = (((withMessage + (titleText != null ? titleText.hashCode() : 0)) * 31 + (this.showAvatar ? 1 : 0)) * 31 + (this.showTitle ? 1 : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        return ((((((((withTitle + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31 + (this.typing ? 1 : 0)) * 31 + (this.showEffect ? 1 : 0)) * 31 + (this.shouldInvokeCallback ? 1 : 0)) * 31 + (this.onMessageClick != null ? 1 : 0)) * 31 + (this.onEffectClick != null ? 1 : 0)) * 31 + (this.onBindCallback != null ? 1 : 0)) * 31 + (this.animationEnabled ? 1 : 0)) * 31 + (this.onAnimationFinished != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder onBindCallback(Function1 onBindCallback) {
        onMutation();
        this.onBindCallback = onBindCallback;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder showUserName(boolean showUserName) {
        onMutation();
        // showUserName is stored as showTitle.
        this.showTitle = showUserName;
        return this;
    }

    /**
     * Left empty, so visibility state events have no effect on this model.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, ChatMessageModel.ChatMessageHolder holder) {
    }

    @Override
    public final ChatBubbleModelBuilder onAnimationFinished(Function0 onAnimationFinished) {
        onMutation();
        this.onAnimationFinished = onAnimationFinished;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder showUserAvatar(boolean showUserAvatar) {
        onMutation();
        this.showAvatar = showUserAvatar;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder tooltippedMessage(boolean tooltippedMessage) {
        onMutation();
        // tooltippedMessage is stored as shouldInvokeCallback.
        this.shouldInvokeCallback = tooltippedMessage;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder typing(boolean typing) {
        onMutation();
        this.typing = typing;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder onEffectClick(Function0 onEffectClick) {
        onMutation();
        this.onEffectClick = onEffectClick;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder avatarUrl(String avatarUrl) {
        onMutation();
        // avatarUrl must be non-null, checked the same way as message.
        Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final LeftMessageEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder hasEffects(boolean hasEffects) {
        onMutation();
        // hasEffects is stored as showEffect.
        this.showEffect = hasEffects;
        return this;
    }

    @Override
    public final ChatBubbleModelBuilder animateAppearance(boolean animateAppearance) {
        onMutation();
        this.animationEnabled = animateAppearance;
        return this;
    }

    @Override
    public final String toString() {
        // Prints the data fields under the builder's names and leaves the callbacks out, then
        // appends the base model's toString.
        StringBuilder builder = new StringBuilder("LeftMessageEpoxyModel_{message=");
        builder.append(this.messageText);
        builder.append(", author=");
        builder.append(this.titleText);
        builder.append(", showUserAvatar=");
        builder.append(this.showAvatar);
        builder.append(", showUserName=");
        builder.append(this.showTitle);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", typing=");
        builder.append(this.typing);
        builder.append(", hasEffects=");
        builder.append(this.showEffect);
        builder.append(", tooltippedMessage=");
        builder.append(this.shouldInvokeCallback);
        builder.append(", animateAppearance=");
        builder.append(this.animationEnabled);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void handlePostBind(ChatMessageModel.ChatMessageHolder holder, int position) {
        // Runs after binding and fails if the model's state differs from when it was added, which
        // would mean bind code changed it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Runs before binding: the model must not have changed since it was added.
    @Override
    public final void B(ChatMessageModel.ChatMessageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final ChatMessageModel.ChatMessageHolder createNewHolder(ViewParent parent) {
        // Each created view gets its own fresh holder; the parent is not used.
        return new ChatMessageModel.ChatMessageHolder();
    }

    // The builder's setters under the names ChatController calls; each hands on to the setter
    // above that writes the same field.

    @Override
    public final ChatBubbleModelBuilder withId(CharSequence charSequence) {
        // Because each alias calls a primary setter, onMutation still runs once per call and the
        // aliases keep no state of their own.
        return id(charSequence);
    }

    @Override
    public final ChatBubbleModelBuilder setShowAvatar(boolean showAvatar) {
        return typing(showAvatar);
    }

    @Override
    public final ChatBubbleModelBuilder showAvatar(boolean showAvatar) {
        return typing(showAvatar);
    }

    @Override
    public final ChatBubbleModelBuilder setShowBadge(boolean showBadge) {
        return tooltippedMessage(showBadge);
    }

    @Override
    public final ChatBubbleModelBuilder showBadge(boolean showBadge) {
        return tooltippedMessage(showBadge);
    }

    @Override
    public final ChatBubbleModelBuilder setShowStatus(boolean showStatus) {
        return hasEffects(showStatus);
    }

    @Override
    public final ChatBubbleModelBuilder showStatus(boolean showStatus) {
        return hasEffects(showStatus);
    }

    @Override
    public final ChatBubbleModelBuilder setAnimateAppearance(boolean animateAppearance) {
        return animateAppearance(animateAppearance);
    }

    @Override
    public final ChatBubbleModelBuilder onPrimaryClick(Function0<kotlin.Unit> onPrimaryClick) {
        return onAnimationFinished(onPrimaryClick);
    }

    @Override
    public final ChatBubbleModelBuilder onSecondaryClick(Function0<kotlin.Unit> onSecondaryClick) {
        return onMessageClick(onSecondaryClick);
    }

    @Override
    public final ChatBubbleModelBuilder onLongClick(Function0<kotlin.Unit> onLongClick) {
        return onEffectClick(onLongClick);
    }

    @Override
    public final ChatBubbleModelBuilder onClick(Function1<? super android.view.View, kotlin.Unit> onClick) {
        return onBindCallback(onClick);
    }
}
