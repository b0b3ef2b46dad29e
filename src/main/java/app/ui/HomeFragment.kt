/*
 * Plain fragment carrying only a showHeader flag, which defaults to true.
 */
package app.ui

import androidx.fragment.app.Fragment

class HomeFragment : Fragment() {

    var showHeader = true

    companion object

}
