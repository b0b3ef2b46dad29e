// Stands in for the minified name the sources give androidx.room.util.StringUtil: c = appendPlaceholders.
package k8;

import androidx.room.util.StringUtil;

public final class a_2 {
    private a_2() {
    }

    public static void c(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
