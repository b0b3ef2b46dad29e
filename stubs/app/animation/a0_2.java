// Stands in for the minified name the sources give androidx.core.view.ViewCompat (a0_2) and the
// nested helper holding its insets listener setter (i_2): u hands on to
// ViewCompat.setOnApplyWindowInsetsListener.
package app.animation;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class a0_2 {
    private a0_2() {
    }

    public static final class i_2 {
        private i_2() {
        }

        public static void u(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
