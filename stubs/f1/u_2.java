// Stands in for the minified name the sources give androidx.navigation.NavDestination: z is the id of
// the destination it wraps.
package f1;

import androidx.navigation.NavDestination;

public final class u_2 {
    public final NavDestination destination;
    public final int z;

    public u_2(NavDestination destination) {
        this.destination = destination;
        this.z = destination.getId();
    }
}
