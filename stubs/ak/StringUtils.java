// Stands in for the name the sources give Kotlin's string functions (kotlin.text.StringsKt):
// isEmpty(text) is the length check of CharSequence.isEmpty, replace(text, old, new) hands on to
// String.replace(old, new) without ignoring case.
package ak;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
