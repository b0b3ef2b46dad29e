package app.chat.epoxy;

import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for an audio message shown on the right side of the chat.
 */
public interface RightAudioMessageBuilder {
  /**
   * The key is hashed into the stable id that matches this item across list updates.
   */
  RightAudioMessageBuilder setId(CharSequence key);

  RightAudioMessageBuilder setOnClick(Function0<Unit> onClick);

  RightAudioMessageBuilder setOnLongClick(Function0<Unit> onLongClick);

  RightAudioMessageBuilder setAnimateAppearance(boolean animateAppearance);

  RightAudioMessageBuilder setOnPlayChange(Function1<? super Asset, Unit> onPlayChange);

  RightAudioMessageBuilder setAuthor(String author);

  RightAudioMessageBuilder setShowUserAvatar(boolean showUserAvatar);

  RightAudioMessageBuilder setShowUserName(boolean showUserName);

  /**
   * The model implementation rejects a null URL.
   */
  RightAudioMessageBuilder setAvatarUrl(String avatarUrl);

  RightAudioMessageBuilder setDuration(long duration);

  RightAudioMessageBuilder setPlaying(boolean playing);

  /**
   * The model implementation rejects a null asset.
   */
  RightAudioMessageBuilder setAudioAsset(Asset audioAsset);
  /**
   * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
   */
  void addTo(com.airbnb.epoxy.EpoxyController controller);
}
