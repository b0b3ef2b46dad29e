package app.chat.epoxy

import android.view.View
import androidx.lifecycle.j
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment

/**
 * The one case of the merged click listener (FragmentClickListener, left out) that the app creates:
 * kind 17, the coming-soon screen's artwork tap, which tells its view model's events (the screen
 * then closes). Written under the name the screen creates it by.
 */
fun FragmentClickListener(fragment: ComingSoonFragment, kind: Int): View.OnClickListener {
    require(kind == 17) { "No case $kind" }
    return View.OnClickListener {
        fragment.viewModel.events.j(null)
    }
}
