package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable setters for a chat message model. Every call returns the builder, so a single
 * expression can set the id, the content and the callbacks.
 */
public interface ChatMessageModelBuilder {
    ChatMessageModelBuilder selected(boolean selected);

    ChatMessageModelBuilder onActionClick(Function0<Unit> onActionClick);

    ChatMessageModelBuilder id(CharSequence id);

    ChatMessageModelBuilder onAnimationFinished(Function0<Unit> onAnimationFinished);

    ChatMessageModelBuilder onClick(Function0<Unit> onClick);

    ChatMessageModelBuilder showUserAvatar(boolean showUserAvatar);

    ChatMessageModelBuilder avatarUrl(String avatarUrl);

    ChatMessageModelBuilder showUserName(boolean showUserName);

    ChatMessageModelBuilder author(String author);

    ChatMessageModelBuilder animateAppearance(boolean animateAppearance);

    ChatMessageModelBuilder visible(boolean visible);
}
