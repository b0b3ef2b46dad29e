// Stands in for the minified name the sources give androidx.navigation.NavController: it wraps the
// controller that jf.d_2.p found and hands each called member on to it (f = getCurrentDestination,
// j = navigate(id, args, options), l = navigateUp, m = popBackStack(id, inclusive)).
package f1;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public final class m_2 {
    public final NavController controller;

    public m_2(NavController controller) {
        this.controller = controller;
    }

    /** The current destination under its minified name, or null when there is none. */
    public u_2 f() {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new u_2(destination);
    }

    public void j(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    public boolean l() {
        return controller.navigateUp();
    }

    public boolean m(int destinationId, boolean inclusive) {
        return controller.popBackStack(destinationId, inclusive);
    }
}
