// Stands in for the package name the sources give AndroidX's ViewBindings (androidx.viewbinding.ViewBindings):
// findChildViewById hands on to it.
package views;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
