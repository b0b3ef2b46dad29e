// Stands in for the name the sources give androidx.viewbinding.ViewBindings where they find a
// binding's child views: findChildView hands on to findChildViewById.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
