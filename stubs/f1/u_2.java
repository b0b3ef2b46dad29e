// Stands in for the minified name the sources give androidx.navigation.NavDestination: it wraps the
// destination and gives its id under the field name the callers read (z).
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
