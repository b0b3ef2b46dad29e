// Stands in for the name the sources give Navigation's fragment extension findNavController
// (androidx.navigation.fragment.FragmentKt) where they read the current back-stack entry as the
// entry type they name (navigation.NavigationEntry): each member hands on to the fragment's
// NavController.
package navutils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavigationEntry;

public final class NavigationUtils {
    private final NavController controller;

    private NavigationUtils(NavController controller) {
        this.controller = controller;
    }

    public static NavigationUtils findNavController(Fragment fragment) {
        return new NavigationUtils(NavHostFragment.findNavController(fragment));
    }

    public NavigationEntry getCurrentBackStackEntry() {
        NavBackStackEntry entry = controller.getCurrentBackStackEntry();
        return entry == null ? null : new NavigationEntry(entry);
    }

    public void navigate(int actionId, Bundle arguments, NavOptions options) {
        controller.navigate(actionId, arguments, options);
    }

    public boolean navigateUp() {
        return controller.navigateUp();
    }
}
