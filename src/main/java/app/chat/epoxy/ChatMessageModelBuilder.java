package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable setters of the phone-call chat item (PhoneCallModel); every call returns the builder.
 */
public interface ChatMessageModelBuilder {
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
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
