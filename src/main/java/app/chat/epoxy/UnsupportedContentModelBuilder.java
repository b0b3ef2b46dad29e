package app.chat.epoxy;

/**
 * Only the id can be set, because the model carries no content fields of its own.
 */
public interface UnsupportedContentModelBuilder {
    UnsupportedContentModelBuilder withId(CharSequence charSequence);
}
