// Stands in for the minified name the sources give Kotlin's text facade (kotlin.text.StringsKt): isEmpty is its
// isNullOrEmpty check, isBlank hands on to StringsKt.isBlank.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }
}
