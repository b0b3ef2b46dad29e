/*
 * Describes one audio message row on the right side of the chat. Its setters run onMutation and
 * then write fields inherited from AudioMessageModel, often under another name: author goes to
 * title, showUserAvatar to showAvatar, showUserName to showTitle, audioAsset to message, duration
 * to durationMs, onPlayChange to onMessageClick, onLongClick to onAvatarClick and onClick to
 * onAnimationFinished. The shorter names ChatController uses, such as isPlaying and
 * onRetryListener, pass through those setters. equals and hashCode compare values but listeners
 * only by presence, so toggling playing changes the row while swapping a listener does not.
 * Unbinding and visibility changes go to AudioMessageModel; visibility state events are dropped.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import app.story.Asset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for an audio message shown on the right side of the chat.
 */
public final class RightAudioMessageModel extends AudioMessageModel implements GeneratedModel, RightAudioMessageBuilder {
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int i) {
    // Runs before the bind and fails when the model changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void unbind(AudioMessageModel.AudioMessageHolder holder) {
    // Unbinding is left wholly to AudioMessageModel.
    super.unbind(holder);
  }

  @Override
  public final RightAudioMessageBuilder setAnimateAppearance(boolean animateAppearance) {
    onMutation();
    // Stored in animationEnabled, which toString prints as animateAppearance.
    this.animationEnabled = animateAppearance;
    return this;
  }

  @Override
  public final void handlePostBind(Object object, int i) {
    // Fails when a setter was called during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final AudioMessageModel.AudioMessageHolder createNewHolder(ViewParent parent) {
    // A fresh holder per view; the parent is not used.
    return new AudioMessageModel.AudioMessageHolder();
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AudioMessageModel.AudioMessageHolder holder) {
    // Visibility percentages are passed to AudioMessageModel unchanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Visibility state events are ignored by this model.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, AudioMessageModel.AudioMessageHolder holder) {
  }

  @Override
  public final RightAudioMessageBuilder setDuration(long duration) {
    onMutation();
    // Any long is accepted, including zero and negatives; hashCode folds it into an int.
    this.durationMs = duration;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final RightAudioMessageBuilder setOnClick(Function0<Unit> onClick) {
    onMutation();
    // The onClick listener lands in onAnimationFinished; onRetryListener writes it through here.
    this.onAnimationFinished = onClick;
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setAuthor(String author) {
    onMutation();
    // The author name is kept in title, the field equals, hashCode and toString use for it.
    this.title = author;
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RightAudioMessageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // title and avatarUrl are matched with null counting as equal to null; message, the asset, the
    // same way.
    if (this.title != null ? !this.title.equals(((RightAudioMessageModel) o).title) : ((RightAudioMessageModel) o).title != null) {
      return false;
    }
    if (this.showAvatar != ((RightAudioMessageModel) o).showAvatar) {
      return false;
    }
    if (this.showTitle != ((RightAudioMessageModel) o).showTitle) {
      return false;
    }
    if (this.avatarUrl != null ? !this.avatarUrl.equals(((RightAudioMessageModel) o).avatarUrl) : ((RightAudioMessageModel) o).avatarUrl != null) {
      return false;
    }
    // durations must match exactly, so a duration of 5000 and one of 5001 make the rows differ.
    if (this.durationMs != ((RightAudioMessageModel) o).durationMs) {
      return false;
    }
    if (this.message != null ? !this.message.equals(((RightAudioMessageModel) o).message) : ((RightAudioMessageModel) o).message != null) {
      return false;
    }
    if (this.playing != ((RightAudioMessageModel) o).playing) {
      return false;
    }
    // Listeners count only as set or unset; replacing one non-null lambda with another leaves the
    // models equal.
    if (this.onMessageClick == null != (((RightAudioMessageModel) o).onMessageClick == null)) {
      return false;
    }
    if (this.onAvatarClick == null != (((RightAudioMessageModel) o).onAvatarClick == null)) {
      return false;
    }
    if (this.animationEnabled != ((RightAudioMessageModel) o).animationEnabled) {
      return false;
    }
    if (this.onAnimationFinished == null != (((RightAudioMessageModel) o).onAnimationFinished == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final RightAudioMessageBuilder setShowUserAvatar(boolean showUserAvatar) {
    onMutation();
    // showUserAvatar is kept in showAvatar.
    this.showAvatar = showUserAvatar;
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setId(CharSequence key) {
    id(key);
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setPlaying(boolean playing) {
    onMutation();
    // playing is part of equals, so flipping it makes Epoxy's diff see a changed row.
    this.playing = playing;
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setShowUserName(boolean showUserName) {
    onMutation();
    // showUserName is kept in showTitle.
    this.showTitle = showUserName;
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setOnLongClick(Function0<Unit> onLongClick) {
    onMutation();
    // The onLongClick listener is stored in onAvatarClick; the builder's onAvatarClick method
    // writes it through here.
    this.onAvatarClick = onLongClick;
    return this;
  }

  @Override
  public final EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // The four zero steps before this only multiply by 31; from here each field is mixed in turn,
    // wrapping on int overflow.
    _result = 31 * _result + (this.title != null ? this.title.hashCode() : 0);
    _result = 31 * _result + (this.showAvatar ? 1 : 0);
    _result = 31 * _result + (this.showTitle ? 1 : 0);
    _result = 31 * _result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
    // Folds the long's two halves with XOR: 5000 has a zero upper half and adds 5000, while -1
    // gives 0xFFFFFFFF00000000, which casts to 0.
    _result = 31 * _result + (int) (this.durationMs ^ (this.durationMs >>> 32));
    _result = 31 * _result + (this.message != null ? this.message.hashCode() : 0);
    _result = 31 * _result + (this.playing ? 1 : 0);
    _result = 31 * _result + (this.onMessageClick != null ? 1 : 0);
    _result = 31 * _result + (this.onAvatarClick != null ? 1 : 0);
    _result = 31 * _result + (this.animationEnabled ? 1 : 0);
    _result = 31 * _result + (this.onAnimationFinished != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    // Fields are printed under the builder names, so title shows as author and message as
    // audioAsset; listeners are left out.
    return "RightAudioMessageEpoxyModel_{"
        + "author=" + title
        + ", " + "showUserAvatar=" + showAvatar
        + ", " + "showUserName=" + showTitle
        + ", " + "avatarUrl=" + avatarUrl
        + ", " + "duration=" + durationMs
        + ", " + "audioAsset=" + message
        + ", " + "playing=" + playing
        + ", " + "animateAppearance=" + animationEnabled
        + "}"
        + super.toString();
  }

  @Override
  public final RightAudioMessageBuilder setOnPlayChange(
      Function1<? super Asset, Unit> onPlayChange) {
    onMutation();
    // The onPlayChange listener, which takes the asset, is stored in onMessageClick.
    this.onMessageClick = onPlayChange;
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // The layout Epoxy inflates for this row.
    return R.layout.v_chat_adapter_right_audio_message;
  }

  @Override
  public final RightAudioMessageBuilder setAudioAsset(Asset audioAsset) {
    onMutation();
    // Throws on a null asset after onMutation has run; message then keeps its old value.
    Intrinsics.checkNotNullParameter(audioAsset, "<set-?>");
    this.message = audioAsset;
    return this;
  }

  @Override
  public final RightAudioMessageBuilder setAvatarUrl(String avatarUrl) {
    onMutation();
    // Throws on a null avatarUrl after onMutation; the field is then unchanged.
    Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
    this.avatarUrl = avatarUrl;
    return this;
  }

  // The setters under the names ChatController calls them by. Each hands on to the setter above
  // that writes the same field and returns this model, so the chain stays on it.

  @Override
  public final RightAudioMessageModel id(CharSequence key) {
    // The concrete return type keeps the chain on this model's own setters.
    super.id(key);
    return this;
  }

  public final RightAudioMessageModel audioAsset(Asset audioAsset) {
    setAudioAsset(audioAsset);
    return this;
  }

  /**
   * isPlaying writes the playing flag through setPlaying.
   */
  public final RightAudioMessageModel isPlaying(boolean playing) {
    setPlaying(playing);
    return this;
  }

  public final RightAudioMessageModel author(String author) {
    setAuthor(author);
    return this;
  }

  public final RightAudioMessageModel avatarUrl(String avatarUrl) {
    setAvatarUrl(avatarUrl);
    return this;
  }

  public final RightAudioMessageModel duration(long duration) {
    setDuration(duration);
    return this;
  }

  public final RightAudioMessageModel showUserAvatar(boolean showUserAvatar) {
    setShowUserAvatar(showUserAvatar);
    return this;
  }

  public final RightAudioMessageModel showUserName(boolean showUserName) {
    setShowUserName(showUserName);
    return this;
  }

  public final RightAudioMessageModel animateAppearance(boolean animateAppearance) {
    setAnimateAppearance(animateAppearance);
    return this;
  }

  public final RightAudioMessageModel onPlayChange(Function1<? super Asset, Unit> onPlayChange) {
    setOnPlayChange(onPlayChange);
    return this;
  }

  /**
   * onRetryListener stores its listener in onAnimationFinished, the field setOnClick writes.
   */
  public final RightAudioMessageModel onRetryListener(Function0<Unit> onClick) {
    setOnClick(onClick);
    return this;
  }

  /**
   * onAvatarClick goes through setOnLongClick into the onAvatarClick field.
   */
  public final RightAudioMessageModel onAvatarClick(Function0<Unit> onLongClick) {
    setOnLongClick(onLongClick);
    return this;
  }
}
