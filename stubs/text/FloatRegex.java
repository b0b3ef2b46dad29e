// Stands in for the name the sources give the screening regex of Kotlin's String.toFloatOrNull (the
// pattern it checks a string against before parsing it): value.matches hands on to toFloatOrNull,
// which screens the string with that pattern.
package text;

import kotlin.text.StringsKt;

public final class FloatRegex {
    public static final FloatRegex value = new FloatRegex();

    private FloatRegex() {
    }

    public boolean matches(CharSequence input) {
        return StringsKt.toFloatOrNull(input.toString()) != null;
    }
}
