package app.chat.epoxy;

import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters of the right-side image message (RightImageMessageEpoxyModel); every call returns the builder.
 */
public interface MediaMessageBuilder {
    MediaMessageBuilder onAnimationFinished(Function0<Unit> listener);
    MediaMessageBuilder onAvatarClick(Function0<Unit> listener);
    MediaMessageBuilder showUserAvatar(boolean showUserAvatar);
    MediaMessageBuilder avatarUrl(String avatarUrl);
    MediaMessageBuilder showUserName(boolean showUserName);
    MediaMessageBuilder author(String author);
    MediaMessageBuilder animateAppearance(boolean animateAppearance);
    MediaMessageBuilder imageAsset(Asset asset);
    MediaMessageBuilder chatItemId(String chatItemId);
    MediaMessageBuilder onImageClick(Function1<? super Asset, Unit> listener);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
