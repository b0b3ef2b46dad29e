package app.chat.epoxy;

import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for a chat message carrying a media asset.
 */
public interface MediaMessageBuilder {
  /**
   * The key is hashed into the stable id that matches this item across list updates.
   */
  MediaMessageBuilder setId(CharSequence key);

  MediaMessageBuilder setOnClick(Function0<Unit> onClick);

  MediaMessageBuilder setOnLongClick(Function0<Unit> onLongClick);

  MediaMessageBuilder setShowUserAvatar(boolean showUserAvatar);

  MediaMessageBuilder setAvatarUrl(String avatarUrl);

  MediaMessageBuilder setShowUserName(boolean showUserName);

  MediaMessageBuilder setAuthor(String author);

  MediaMessageBuilder setAnimateAppearance(boolean animateAppearance);

  MediaMessageBuilder setAudioAsset(Asset audioAsset);

  MediaMessageBuilder setTitle(String title);

  /**
   * Receives an Asset, the same callback type the audio builder takes.
   */
  MediaMessageBuilder setOnPlayChange(Function1<? super Asset, Unit> onPlayChange);
}
