/*
 * Animation listener that, when a ViewPropertyAnimator finishes, detaches itself, sets the view to
 * GONE and then runs the optional end action.
 */
package ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class HideOnEndListener(
    private val animator: ViewPropertyAnimator,
    private val view: View,
    private val endAction: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        view.visibility = View.GONE
        endAction?.invoke()
    }
}
