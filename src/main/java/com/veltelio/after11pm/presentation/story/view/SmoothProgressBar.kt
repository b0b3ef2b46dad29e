/*
 * ProgressBar that animates to each new value, easing from the current progress to the target over
 * 500 ms.
 */
package com.veltelio.after11pm.presentation.story.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

class SmoothProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, 0) {

    private var animator: ObjectAnimator? = null

    fun setProgressAnimate(progress: Int) {
        // Cancelling first stops two animators from writing progress at once. Given one value, the
        // new animator starts from wherever the old one stopped.
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", progress).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

}
