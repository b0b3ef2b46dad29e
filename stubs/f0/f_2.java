// Stands in for the minified name the sources give androidx.core's ResourcesCompat
// (androidx.core.content.res.ResourcesCompat): a is its cache of TypedValues, a_2.a(resources, id, theme) hands
// on to ResourcesCompat.getDrawable.
package f0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private f_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static Drawable a(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
