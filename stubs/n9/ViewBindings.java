// Stands in for the name the sources give androidx.viewbinding.ViewBindings: findChildViewById
// hands on to the same member.
package n9;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
