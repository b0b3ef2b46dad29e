package anim

import android.view.View
import extensions.fadeIn

/**
 * The show animation the screens' observers run on a view that gets new content: it becomes visible
 * and fades in.
 */
object ViewAnimations {
    @JvmStatic
    fun show(view: View) {
        view.fadeIn()
    }
}
