// Stands in for the name the sources give Navigation's back-stack entry (androidx.navigation
// NavBackStackEntry) where they read its destination's id as a field: it holds the entry and that id.
package navigation;

import androidx.navigation.NavBackStackEntry;

public final class NavigationEntry {
    public final NavBackStackEntry entry;
    public final int destinationId;

    public NavigationEntry(NavBackStackEntry entry) {
        this.entry = entry;
        this.destinationId = entry.getDestination().getId();
    }
}
