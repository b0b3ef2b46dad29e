/*
 * Describes one phone call row: each setter runs onMutation, then writes a call flag, the author,
 * avatar and display switches or one of three listeners into fields this model inherits. Several
 * builder names write a field named otherwise: onClick and onAnimationFinished both write
 * onAnimationFinished, onAvatarClick writes onLongClick2, hasEffects writes accepted and
 * showTyping writes audioCall. equals and hashCode compare values directly but listeners only by
 * whether they are set. Binding, unbinding and visibility changes are handed to CallMessageModel,
 * visibility state events are dropped, and the two bind hooks check the model was not changed
 * after adding.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for a phone call item in the chat.
 */
public final class PhoneCallModel extends CallMessageModel implements GeneratedModel, ChatMessageModelBuilder {
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then Epoxy's addWithDebugValidation for the same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public final void unbind(CallMessageModel.CallMessageHolder holder) {
    // Unbinding is left wholly to CallMessageModel.
    super.unbind(holder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PhoneCallModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Value fields are compared first; author and avatarUrl are matched with null counting as
    // equal to null.
    if (this.accepted != ((PhoneCallModel) o).accepted) {
      return false;
    }
    if (this.author != null ? !this.author.equals(((PhoneCallModel) o).author) : ((PhoneCallModel) o).author != null) {
      return false;
    }
    if (this.showUserAvatar != ((PhoneCallModel) o).showUserAvatar) {
      return false;
    }
    if (this.showUserName != ((PhoneCallModel) o).showUserName) {
      return false;
    }
    if (this.avatarUrl != null ? !this.avatarUrl.equals(((PhoneCallModel) o).avatarUrl) : ((PhoneCallModel) o).avatarUrl != null) {
      return false;
    }
    if (this.audioCall != ((PhoneCallModel) o).audioCall) {
      return false;
    }
    // Listeners count only as set or unset: swapping one non-null lambda for another leaves the
    // models equal, so Epoxy's diff sees no change from that alone.
    if (this.onLongClick2 == null != (((PhoneCallModel) o).onLongClick2 == null)) {
      return false;
    }
    if (this.onLongClick == null != (((PhoneCallModel) o).onLongClick == null)) {
      return false;
    }
    if (this.animationEnabled != ((PhoneCallModel) o).animationEnabled) {
      return false;
    }
    if (this.onAnimationFinished == null != (((PhoneCallModel) o).onAnimationFinished == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // Each boolean adds 1 or 0; with every field unset or false, the result is super.hashCode()
    // times 31 to the fourteenth, wrapped on int overflow.
    _result = 31 * _result + (this.accepted ? 1 : 0);
    _result = 31 * _result + (this.author != null ? this.author.hashCode() : 0);
    _result = 31 * _result + (this.showUserAvatar ? 1 : 0);
    _result = 31 * _result + (this.showUserName ? 1 : 0);
    _result = 31 * _result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
    _result = 31 * _result + (this.audioCall ? 1 : 0);
    // Listeners add 1 when set and 0 when null, which matches equals comparing them only by
    // presence.
    _result = 31 * _result + (this.onLongClick2 != null ? 1 : 0);
    _result = 31 * _result + (this.onLongClick != null ? 1 : 0);
    _result = 31 * _result + (this.animationEnabled ? 1 : 0);
    _result = 31 * _result + (this.onAnimationFinished != null ? 1 : 0);
    return _result;
  }

  @Override
  public final String toString() {
    // animationEnabled is printed under the builder name animateAppearance, and the listeners are
    // left out.
    return "PhoneCallEpoxyModel_{"
        + "accepted=" + accepted
        + ", " + "author=" + author
        + ", " + "showUserAvatar=" + showUserAvatar
        + ", " + "showUserName=" + showUserName
        + ", " + "avatarUrl=" + avatarUrl
        + ", " + "audioCall=" + audioCall
        + ", " + "animateAppearance=" + animationEnabled
        + "}"
        + super.toString();
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CallMessageModel.CallMessageHolder holder) {
    // Visibility percentages are passed to CallMessageModel unchanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Visibility state events are ignored by this model.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, CallMessageModel.CallMessageHolder holder) {
  }

  @Override
  public final void B(Object object, int i) {
    // Fails with the given message when the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void handlePostBind(Object object, int i) {
    // Fails when a setter was called during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final int getDefaultLayout() {
    // The layout Epoxy inflates for this row.
    return R.layout.v_chat_adapter_phone_call;
  }

  @Override
  public final CallMessageModel.CallMessageHolder createNewHolder(ViewParent parent) {
    // A fresh holder per view; the parent is not used.
    return new CallMessageModel.CallMessageHolder();
  }

  @Override
  public final ChatMessageModelBuilder setId(CharSequence key) {
    // Goes through id(CharSequence) below, which calls Epoxy's id and returns this model.
    id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setOnLongClick2(Function0<Unit> onLongClick2) {
    onMutation();
    this.onLongClick2 = onLongClick2;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setOnLongClick(Function0<Unit> onLongClick) {
    onMutation();
    this.onLongClick = onLongClick;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setAnimateAppearance(boolean animateAppearance) {
    onMutation();
    this.animationEnabled = animateAppearance;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setOnClick(Function0<Unit> onClick) {
    onMutation();
    // onClick is stored in onAnimationFinished, the field onAnimationFinished(...) also writes
    // through this setter, so whichever of the two is called last wins.
    this.onAnimationFinished = onClick;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setAccepted(boolean accepted) {
    onMutation();
    this.accepted = accepted;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setAuthor(String author) {
    onMutation();
    // author is not null-checked, unlike avatarUrl; a null author hashes to 0 and equals another
    // null author.
    this.author = author;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setShowUserAvatar(boolean showUserAvatar) {
    onMutation();
    this.showUserAvatar = showUserAvatar;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setShowUserName(boolean showUserName) {
    onMutation();
    this.showUserName = showUserName;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setAvatarUrl(String avatarUrl) {
    onMutation();
    // Throws on a null avatarUrl after onMutation has run; the field is then left unchanged.
    Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
    this.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public final ChatMessageModelBuilder setAudioCall(boolean audioCall) {
    onMutation();
    this.audioCall = audioCall;
    return this;
  }

  // The builder's setters under the names ChatController calls; each hands on to the setter above
  // that writes the same field.

  @Override
  public final PhoneCallModel id(CharSequence key) {
    // The concrete return type lets the chain continue with this model's own setters.
    super.id(key);
    return this;
  }

  @Override
  public final ChatMessageModelBuilder onAnimationFinished(Function0<Unit> onAnimationFinished) {
    // Writes the same field as onClick, so calling both keeps only the later listener.
    return setOnClick(onAnimationFinished);
  }

  @Override
  public final ChatMessageModelBuilder onClick(Function0<Unit> onClick) {
    return setOnClick(onClick);
  }

  @Override
  public final ChatMessageModelBuilder showUserAvatar(boolean showUserAvatar) {
    return setShowUserAvatar(showUserAvatar);
  }

  @Override
  public final ChatMessageModelBuilder avatarUrl(String avatarUrl) {
    return setAvatarUrl(avatarUrl);
  }

  @Override
  public final ChatMessageModelBuilder showUserName(boolean showUserName) {
    return setShowUserName(showUserName);
  }

  @Override
  public final ChatMessageModelBuilder author(String author) {
    return setAuthor(author);
  }

  @Override
  public final ChatMessageModelBuilder animateAppearance(boolean animateAppearance) {
    return setAnimateAppearance(animateAppearance);
  }

  @Override
  public final ChatMessageModelBuilder onLongClick(Function0<Unit> onLongClick) {
    return setOnLongClick(onLongClick);
  }

  @Override
  public final ChatMessageModelBuilder onAvatarClick(Function0<Unit> onLongClick2) {
    // onAvatarClick's listener is stored in onLongClick2.
    return setOnLongClick2(onLongClick2);
  }

  @Override
  public final ChatMessageModelBuilder hasEffects(boolean accepted) {
    // hasEffects writes the accepted flag.
    return setAccepted(accepted);
  }

  @Override
  public final ChatMessageModelBuilder showTyping(boolean audioCall) {
    // showTyping writes the audioCall flag.
    return setAudioCall(audioCall);
  }
}
