// Stands in for the minified name the sources give NavHostFragment's static findNavController(Fragment):
// p(fragment) finds the fragment's NavController and hands it back as f1.m_2.
package jf;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import f1.m_2;

public final class d_2 {
    private d_2() {
    }

    public static m_2 p(Fragment fragment) {
        return new m_2(NavHostFragment.findNavController(fragment));
    }
}
