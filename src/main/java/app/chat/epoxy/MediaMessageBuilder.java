package app.chat.epoxy;

import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a chat message carrying a media asset (RightImageMessageEpoxyModel).
 */
public interface MediaMessageBuilder {
  /**
   * The key is hashed into the stable id that matches this item across list updates.
   */
  MediaMessageBuilder setId(CharSequence key);

  MediaMessageBuilder setShowUserAvatar(boolean showUserAvatar);

  MediaMessageBuilder setAvatarUrl(String avatarUrl);

  MediaMessageBuilder setShowUserName(boolean showUserName);

  MediaMessageBuilder setAuthor(String author);

  MediaMessageBuilder setAnimateAppearance(boolean animateAppearance);

  // The setters RightImageMessageEpoxyModel has under its own names, and withId and onItemClick,
  // the names ChatController calls id and onAnimationFinished by.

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

  MediaMessageBuilder id(CharSequence charSequence);

  MediaMessageBuilder withId(CharSequence key);

  MediaMessageBuilder onItemClick(Function0<Unit> listener);

  /**
   * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
   */
  void addTo(com.airbnb.epoxy.EpoxyController controller);
}
