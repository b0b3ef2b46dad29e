// Stands in for the minified name the sources give Kotlin's string functions (kotlin.text.StringsKt): g0 hands on to
// isBlank.
package ak;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean g0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
