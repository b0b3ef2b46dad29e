/*
 * Forwards each frame of a ValueAnimator to one of two targets, chosen by kind. With
 * SINGLE_UPDATE, owner is cast through i0_2 and u_2.c to reach a parent view, which is invalidated
 * so it redraws. With any other kind, owner must be a SequenceFragment, and the animated Int
 * becomes the progress of the bar kept for item.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.sequence.SequenceItem
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment
import f.u_2
import app.animation.i0_2

class AnimationUpdateListener(
    val owner: Any,
    val item: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            SINGLE_UPDATE -> {
                val view = (owner as i0_2).let {
                    (it as u_2.c).`this$0`.d.parent
                }
                (view as View).invalidate()
            }

            else -> {
                val sequenceFragment = owner as SequenceFragment
                val item = item as SequenceItem
                val progressBar = sequenceFragment.progressBars[item]
                // Items with no bar in progressBars are skipped, so frames for a bar that is gone
                // change nothing.
                if (progressBar != null) {
                    // The animator must produce Int values, for example from ofInt; a Float value
                    // would throw ClassCastException here.
                    val value = (animation.animatedValue as Int)
                    progressBar.setProgress(value)
                }
            }
        }
    }



    companion object {
        const val SINGLE_UPDATE = 0
    }
}
