// Stands in for the name the sources give android.text.TextUtils: isEmpty hands on to the same
// member.
package strings;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }
}
