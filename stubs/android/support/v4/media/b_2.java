// Stands in for the minified name the sources give the outlined StringBuilder start
// (new StringBuilder, then append): c = a new StringBuilder holding the given text.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
