// Stands in for the minified name the sources give androidx.viewbinding.ViewBindings: b hands on to
// findChildViewById.
package n9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class h_2 {
    private h_2() {
    }

    public static <T extends View> T b(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
