// Stands in for the minified name the sources give androidx.core.view.OneShotPreDrawListener:
// a hands on to OneShotPreDrawListener.add.
package app.animation;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class t_2 {
    private t_2() {
    }

    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
