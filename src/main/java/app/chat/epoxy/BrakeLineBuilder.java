package app.chat.epoxy;

/**
 * Builder for the brake line chat item.
 */
public interface BrakeLineBuilder {
  /**
   * The key is hashed into the stable id that matches this item.
   */
  BrakeLineBuilder setId(CharSequence key);

  BrakeLineBuilder setMessage(String message);
  /**
   * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
   */
  void addTo(com.airbnb.epoxy.EpoxyController controller);
}
