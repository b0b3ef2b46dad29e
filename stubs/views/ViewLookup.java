// Stands in for the name the sources give androidx.viewbinding.ViewBindings in view lookups:
// findChildViewById hands on to the same member.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
