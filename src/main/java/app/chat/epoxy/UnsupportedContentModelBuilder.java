package app.chat.epoxy;

/**
 * Only the id can be set, because the model carries no content fields of its own.
 */
public interface UnsupportedContentModelBuilder {
    UnsupportedContentModelBuilder withId(CharSequence charSequence);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
