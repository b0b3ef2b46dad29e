/*
 * Describes one brake line row for an Epoxy list, whose only state of its own is the message text.
 * The text is set through setMessage or message before addTo puts the model into a controller.
 * equals and hashCode let Epoxy's diff tell rows apart by that text, the two bind hooks check that
 * nothing changed after adding, and unbind empties the holder's text view.
 */
package app.chat.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.veltelio.after11pm.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Epoxy model for the brake line chat item.
 */
public final class BrakeLineModel extends TitleModel implements GeneratedModel, BrakeLineBuilder {
  @Override
  public final void handlePostBind(Object object, int i) {
    // Runs after the bind; a setter called during the bind changes the state Epoxy noted when the
    // model was added, so this check fails with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public final void B(Object object, int i) {
    // Same check as handlePostBind, but its message covers a change made between adding the model
    // and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public final void unbind(TitleModel.TitleHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Emptying the text keeps a recycled view from showing this row's message before its next
    // bind.
    holder.getTextView().setText("");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, then Epoxy's addWithDebugValidation for the same controller.
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BrakeLineModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // message can be null here only if it was never set, because setMessage rejects null; two
    // unset models are equal on this field.
    if (this.message != null ? !this.message.equals(((BrakeLineModel) o).message) : ((BrakeLineModel) o).message != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int _result = super.hashCode();
    // These four steps add nothing, but each still multiplies by 31: with super.hashCode() of 1
    // and a null message the result is 31^5 = 28629151, and larger values wrap on int overflow.
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + (this.message != null ? this.message.hashCode() : 0);
    return _result;
  }

  @Override
  public final BrakeLineBuilder setMessage(String message) {
    // onMutation runs before the null check, so Epoxy can flag a change to an added model even
    // when the argument is null; on null the field keeps its old value.
    onMutation();
    Intrinsics.checkNotNullParameter(message, "<set-?>");
    this.message = message;
    return this;
  }

  @Override
  public final String toString() {
    return "BrakeLineEpoxyModel_{"
        + "message=" + message
        + "}"
        + super.toString();
  }

  @Override
  public final BrakeLineBuilder setId(CharSequence key) {
    id(key);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.v_chat_adapter_brake_line;
  }

  @Override
  public final EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleModel.TitleHolder holder) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, TitleModel.TitleHolder holder) {
  }

  @Override
  public final TitleModel.TitleHolder createNewHolder(ViewParent parent) {
    return new TitleModel.TitleHolder();
  }

  // The setters under the names ChatController calls them by; each hands on to the setter above
  // and returns this model.

  @Override
  public final BrakeLineModel id(CharSequence key) {
    // Returning ChatNoteModel-style concrete type keeps the chain on this class, so message can
    // follow id.
    super.id(key);
    return this;
  }

  public final BrakeLineModel message(String message) {
    setMessage(message);
    return this;
  }
}
