// Stands in for the minified name the sources give the outlined placeholder list of Room's generated
// IN (...) queries: b appends one placeholder per key (androidx.room.util.StringUtil.appendPlaceholders)
// and then the closing text, and returns the key count.
package androidx.activity.result;

import androidx.room.util.StringUtil;

import java.util.Collection;

public final class d_2 {
    private d_2() {
    }

    public static int b(Collection<?> keys, StringBuilder builder, String closing) {
        int count = keys.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(closing);
        return count;
    }
}
