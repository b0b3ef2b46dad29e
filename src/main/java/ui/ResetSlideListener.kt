/*
 * When the ValueAnimator ends, unregisters itself, hides the view with GONE and resets
 * translationY to 0 so a later slide starts from rest.
 */
package ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class ResetSlideListener(
    val animator: ValueAnimator,
    val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        view.visibility = View.GONE
        view.translationY = 0f
    }
}
