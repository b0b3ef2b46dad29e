// Stands in for the minified name the sources give androidx.core.content.ContextCompat: b(context,
// id) hands on to getColor, the nested b_2.b(context, id) to getDrawable, and a is the lock object
// the library keeps beside them.
package d0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
