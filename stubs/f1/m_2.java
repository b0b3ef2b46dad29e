// Stands in for the minified name the sources give androidx.navigation.NavController: each member hands
// on to the NavController it wraps (l = navigateUp, f = getCurrentDestination, j = navigate(id, args,
// options), m = popBackStack(id, inclusive)).
package f1;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public final class m_2 {
    private final NavController controller;

    public m_2(NavController controller) {
        this.controller = controller;
    }

    public boolean l() {
        return controller.navigateUp();
    }

    public u_2 f() {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new u_2(destination);
    }

    public void j(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    public boolean m(int destinationId, boolean inclusive) {
        return controller.popBackStack(destinationId, inclusive);
    }
}
