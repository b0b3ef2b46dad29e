// Stands in for the minified name the sources give NavHostFragment's findNavController
// (androidx.navigation.fragment.NavHostFragment.findNavController): p(fragment) hands on to it and
// gives the controller under its minified name f1.m_2.
package jf;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class d_2 {
    private d_2() {
    }

    public static f1.m_2 p(Fragment fragment) {
        return new f1.m_2(NavHostFragment.findNavController(fragment));
    }
}
