// Stands in for the minified name the sources give AndroidX's ContextCompat (androidx.core.content.ContextCompat):
// getColor hands on to ContextCompat.getColor.
package res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class DrawableResources {
    private DrawableResources() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
