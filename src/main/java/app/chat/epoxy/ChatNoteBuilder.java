package app.chat.epoxy;

/**
 * Builder for the note chat item.
 */
public interface ChatNoteBuilder {
  /**
   * The key is hashed into the item's stable id.
   */
  ChatNoteBuilder setId(CharSequence key);

  ChatNoteBuilder setMessage(String message);
  /**
   * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
   */
  void addTo(com.airbnb.epoxy.EpoxyController controller);
}
