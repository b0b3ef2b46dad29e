/*
 * Bundles a developer menu row's views for whoever builds it; the root is a public field and is
 * also what getRoot returns.
 */
package bindings;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView;

/**
 * Views of v_developers_menu_item, whose root is the DeveloperItemView itself.
 */
public final class DeveloperItemBinding {
    public final DeveloperItemView rootView;
    public final TextView callerInfoView;
    public final SwitchCompat switcherView;
    public final TextView titleView;

    /**
     * callerInfoView and titleView are both TextViews, so their argument order must match the
     * field meaning or the labels swap without a compile error.
     */
    public DeveloperItemBinding(DeveloperItemView rootView, TextView callerInfoView, SwitchCompat switcherView, TextView titleView) {
        this.rootView = rootView;
        this.callerInfoView = callerInfoView;
        this.switcherView = switcherView;
        this.titleView = titleView;
    }

    public DeveloperItemView getRoot() {
        return rootView;
    }
}
