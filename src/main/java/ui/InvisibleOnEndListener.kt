/*
 * When a ViewPropertyAnimator finishes, clears its listener, makes the view INVISIBLE so it keeps
 * its layout space, then runs the optional end action.
 */
package ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class InvisibleOnEndListener(
    val animator: ViewPropertyAnimator,
    val view: View,
    val endAction: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        view.visibility = View.INVISIBLE
        endAction?.invoke()
    }
}
