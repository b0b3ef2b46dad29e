package app.chat.epoxy;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a chat bubble model (LeftMessageEpoxyModel), chained through return values.
 * onClick and onBindCallback receive a View, while the other click callbacks take no argument.
 */
public interface ChatBubbleModelBuilder {
    ChatBubbleModelBuilder setShowAvatar(boolean showAvatar);

    ChatBubbleModelBuilder setShowBadge(boolean showBadge);

    ChatBubbleModelBuilder withId(CharSequence charSequence);

    ChatBubbleModelBuilder setAnimateAppearance(boolean animateAppearance);

    ChatBubbleModelBuilder setShowStatus(boolean showStatus);

    // The setters LeftMessageEpoxyModel has under its own names, and the ones ChatController
    // calls beside those above.

    ChatBubbleModelBuilder message(String message);

    ChatBubbleModelBuilder author(String author);

    ChatBubbleModelBuilder showUserAvatar(boolean showUserAvatar);

    ChatBubbleModelBuilder showUserName(boolean showUserName);

    ChatBubbleModelBuilder avatarUrl(String avatarUrl);

    ChatBubbleModelBuilder typing(boolean typing);

    ChatBubbleModelBuilder hasEffects(boolean hasEffects);

    ChatBubbleModelBuilder tooltippedMessage(boolean tooltippedMessage);

    ChatBubbleModelBuilder animateAppearance(boolean animateAppearance);

    ChatBubbleModelBuilder onMessageClick(Function0 onMessageClick);

    ChatBubbleModelBuilder onEffectClick(Function0 onEffectClick);

    ChatBubbleModelBuilder onBindCallback(Function1<? super View, Unit> onBindCallback);

    ChatBubbleModelBuilder onAnimationFinished(Function0 onAnimationFinished);

    ChatBubbleModelBuilder id(CharSequence charSequence);

    ChatBubbleModelBuilder showAvatar(boolean showAvatar);

    ChatBubbleModelBuilder showBadge(boolean showBadge);

    ChatBubbleModelBuilder showStatus(boolean showStatus);

    ChatBubbleModelBuilder onPrimaryClick(Function0<Unit> onPrimaryClick);

    ChatBubbleModelBuilder onSecondaryClick(Function0<Unit> onSecondaryClick);

    ChatBubbleModelBuilder onLongClick(Function0<Unit> onLongClick);

    ChatBubbleModelBuilder onClick(Function1<? super View, Unit> onClick);

    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
