package app.chat.epoxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a chat bubble model (LeftMessageEpoxyModel), chained through return values.
 * onBindCallback receives a View, while the other click callbacks take no argument.
 */
public interface ChatBubbleModelBuilder {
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
    ChatBubbleModelBuilder onBindCallback(Function1<? super android.view.View, kotlin.Unit> onBindCallback);
    ChatBubbleModelBuilder onAnimationFinished(Function0 onAnimationFinished);
    ChatBubbleModelBuilder id(CharSequence charSequence);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
