/*
 * Applies each animation frame to a view in one of three ways picked by type at construction. Each
 * branch casts, so a mismatched view fails only at the first frame.
 */
package ui

import android.animation.ValueAnimator
import android.view.View
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import com.fivehundredpx.android.blur.BlurringView
import com.google.android.exoplayer2.ui.b_2

// type 0 slides the view vertically, 1 redraws the panel's blur, any other value scales the time bar scrubber
class SlideUpdateListener(
    val view: View,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                // animatedValue must be a Float, so the animator needs float values.
                view.translationY = animation.animatedValue as Float
            }
            1 -> {
                ((view as FentaRioPanelView).binding.blurringView as BlurringView).invalidate()
            }
            else -> {
                // Needs view to be b_2; the Float frame value goes to W, then invalidation uses s.
                val timeBar = view as b_2
                timeBar.W = animation.animatedValue as Float
                timeBar.invalidate(timeBar.s)
            }
        }
    }
}
