package ui

import android.animation.ValueAnimator
import android.view.View
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView
import com.fivehundredpx.android.blur.BlurringView

// type 0 slides the view vertically; any other value redraws the panel's blur
class SlideBottomUpdateListener(
    val view: View,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any non-zero type needs an FentaRioPanelView, or the cast throws
        // ClassCastException.
        when(type) {
            0 -> {
                // Animated values must be Float, or this cast throws.
                view.translationY = animation.animatedValue as Float
            }
            else -> {
                ((view as FentaRioPanelView).binding.blurringView as BlurringView).invalidate()
            }
        }
    }
}
