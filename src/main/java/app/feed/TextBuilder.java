/*
 * Chainable contract for setting a text value and getting the builder back.
 */
package app.feed;

public interface TextBuilder {

    TextBuilder text(CharSequence text);

}
