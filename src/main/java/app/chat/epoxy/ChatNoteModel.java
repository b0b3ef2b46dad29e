/*
 * Describes one note row for an Epoxy list, whose only state of its own is the message text. The
 * text is set through setMessage or message, after which addTo puts the model into a controller.
 * Epoxy's diff compares rows through equals and hashCode by that text, the bind hooks check that
 * the model was not changed after adding, and unbind empties the holder's text view.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for a note item in the chat.
 */
public final class ChatNoteModel extends NoteModel implements GeneratedModel, ChatNoteBuilder {
  @Override
  public final void unbind(NoteModel.NoteHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Emptying the text on unbind keeps a recycled view from showing a stale note.
    holder.getTextView().setText("");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatNoteModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // A null message here means it was never set, since setMessage rejects null; two unset models
    // are equal on this field.
    if (this.message != null ? !this.message.equals(((ChatNoteModel) o).message) : ((ChatNoteModel) o).message != null) {
      return false;
    }
    return true;
  }

  @Override
  public final void B(Object object, int i) {
    // Fails with the given message when the model changed between being added to the controller
    // and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final NoteModel.NoteHolder createNewHolder(ViewParent parent) {
    return new NoteModel.NoteHolder();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.v_chat_adapter_note;
  }

  @Override
  public final ChatNoteBuilder setMessage(String message) {
    onMutation();
    // The null check follows onMutation, so a change to an added model is caught first; a null
    // argument throws and leaves message as it was.
    Intrinsics.checkNotNullParameter(message, "<set-?>");
    this.message = message;
    return this;
  }

  @Override
  public final EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public final ChatNoteBuilder setId(CharSequence key) {
    id(key);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NoteModel.NoteHolder holder) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, NoteModel.NoteHolder holder) {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Runs the base addTo, then Epoxy's addWithDebugValidation for the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePostBind(Object object, int i) {
    // Fails when a setter was called while the view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode();
    // The four zero steps only multiply by 31; a message of "a" adds 97 after them, and overflow
    // wraps silently.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (this.message != null ? this.message.hashCode() : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "ChatNoteEpoxyModel_{"
        + "message=" + message
        + "}"
        + super.toString();
  }

  // The setters under the names ChatController calls them by; each hands on to the setter above
  // and returns this model.

  @Override
  public final ChatNoteModel id(CharSequence key) {
    // The concrete return type keeps the chain on ChatNoteModel, so message can follow id.
    super.id(key);
    return this;
  }

  public final ChatNoteModel message(String message) {
    setMessage(message);
    return this;
  }
}
