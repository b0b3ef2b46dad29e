// Stands in for the name the sources give Kotlin's Regex (kotlin.text.Regex) where they split text:
// split hands on to Regex.split with no limit.
package text;

import java.util.List;

import kotlin.text.Regex;

public final class TextRegex {
    private final Regex regex;

    public TextRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
