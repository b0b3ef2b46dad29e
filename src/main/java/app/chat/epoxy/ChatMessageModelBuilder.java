/*
 * Chainable setter contract for a chat message Epoxy model: every setter returns the builder so
 * calls can be strung together, and addTo ends the chain by handing the model to a controller.
 * Several settings come twice, as a plain name and a set-prefixed name, so callers using either
 * naming build the same model.
 */
package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChatMessageModelBuilder {
    /**
     * Epoxy uses this id to match models between builds of the list.
     */
    ChatMessageModelBuilder id(CharSequence id);

    ChatMessageModelBuilder onAnimationFinished(Function0<Unit> onAnimationFinished);

    ChatMessageModelBuilder onClick(Function0<Unit> onClick);

    ChatMessageModelBuilder showUserAvatar(boolean showUserAvatar);

    ChatMessageModelBuilder avatarUrl(String avatarUrl);

    ChatMessageModelBuilder showUserName(boolean showUserName);

    ChatMessageModelBuilder author(String author);

    ChatMessageModelBuilder animateAppearance(boolean animateAppearance);

    // The setters PhoneCallModel has under its own names, and the ones ChatController calls
    // beside those above.

    ChatMessageModelBuilder setId(CharSequence key);

    ChatMessageModelBuilder setOnLongClick2(Function0<Unit> onLongClick2);

    ChatMessageModelBuilder setOnLongClick(Function0<Unit> onLongClick);

    ChatMessageModelBuilder setAnimateAppearance(boolean animateAppearance);

    ChatMessageModelBuilder setOnClick(Function0<Unit> onClick);

    ChatMessageModelBuilder setAccepted(boolean accepted);

    ChatMessageModelBuilder setAuthor(String author);

    ChatMessageModelBuilder setShowUserAvatar(boolean showUserAvatar);

    ChatMessageModelBuilder setShowUserName(boolean showUserName);

    ChatMessageModelBuilder setAvatarUrl(String avatarUrl);

    ChatMessageModelBuilder setAudioCall(boolean audioCall);

    ChatMessageModelBuilder onLongClick(Function0<Unit> onLongClick);

    ChatMessageModelBuilder onAvatarClick(Function0<Unit> onLongClick2);

    /**
     * The parameter names of hasEffects, showTyping and onAvatarClick differ from the method
     * names; which field each one writes is decided by the implementing model.
     */
    ChatMessageModelBuilder hasEffects(boolean accepted);

    ChatMessageModelBuilder showTyping(boolean audioCall);

    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
