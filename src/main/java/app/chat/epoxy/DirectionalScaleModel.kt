/*
 * Base Epoxy model that plays a one-time scale-in entrance for a message bubble and its avatar the
 * first time the item becomes visible, and offers a scale-out for hiding a view. Subclasses pass
 * the side in the constructor and supply the container and avatar views through the two abstract
 * getters. The entrance starts from onVisibilityChanged when animationEnabled is set and animated
 * is still false. After that, animated blocks repeats, and onAnimationFinished fires when the
 * container animation ends.
 */
package app.chat.epoxy

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import app.ui.AnimationListenerAdapter
import app.ui.Float2
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * direction picks the pivot corner, and only LEFT and RIGHT are accepted when the entrance starts;
 * any other value throws.
 */
abstract class DirectionalScaleModel<T : EpoxyHolder>(private val direction: Float2) : EpoxyModelWithHolder<T>() {

    @JvmField
    var animationEnabled = false

    /**
     * Set to true before the entrance starts, so it blocks a second start even if the animation is
     * interrupted.
     */
    @JvmField
    var animated = false

    @JvmField
    var onAnimationFinished: (() -> Unit)? = null

    abstract fun getContainerView(holder: T): View?

    abstract fun getAvatarView(holder: T): View?

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: T,
    ) {
        // Starts only when some height is visible and it has not run before. animated stays set
        // after the container animation ends, so a later visibility change does not start it again.
        if (animationEnabled && percentVisibleHeight > 0 && !animated) {
            // Marked before the views are looked up, so the item still counts as animated when the
            // container or avatar is null.
            animated = true
            // The container grows out of its bottom corner on the side given by the direction
            val containerAnimation = when (direction) {
                Float2.LEFT -> {
                    // Scales both axes from 0 to 1 around the bottom-left corner, pivot (0, 1)
                    // relative to the view itself.
                    ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F).apply {
                        // Waits 200 ms, then grows for 250 ms, so it ends about 450 ms after the
                        // start.
                        setDuration(250L)
                        setStartOffset(200L)
                        setInterpolator(OvershootInterpolator(0.5f))
                        setAnimationListener(object : AnimationListenerAdapter() {
                            override fun onAnimationEnd(animation: Animation) {
                                // Removes the listener from the animation so onAnimationFinished
                                // runs once for each animation created.
                                setAnimationListener(null)
                                onAnimationFinished?.invoke()
                            }
                        })
                    }
                }
                Float2.RIGHT -> {
                    // Same as LEFT but pivots on the bottom-right corner, (1, 1).
                    ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 1F).apply {
                        setDuration(250L)
                        setStartOffset(200L)
                        setInterpolator(OvershootInterpolator(0.5f))
                        setAnimationListener(object : AnimationListenerAdapter() {
                            override fun onAnimationEnd(animation: Animation) {
                                setAnimationListener(null)
                                onAnimationFinished?.invoke()
                            }
                        })
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // The avatar grows from its centre with the same timing but without the overshoot, so
            // it finishes together with the bubble.
            val avatarAnimation = ScaleAnimation(
                0F, 1F, 0F, 1F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
            ).apply {
                setDuration(250L)
                setStartOffset(200L)
                setInterpolator(AccelerateDecelerateInterpolator())
            }


            // onAnimationFinished depends on this container animation, so it never fires when the
            // container is null.
            getContainerView(holder)?.run {
                startAnimation(containerAnimation)
            }

            getAvatarView(holder)?.run {
                startAnimation(avatarAnimation)
            }
        }
    }

    /**
     * Shrinks the view to its centre over 250 ms and leaves it INVISIBLE, so it keeps its layout
     * space; its scale returns to normal when the animation ends, but it stays hidden until a bind
     * makes it visible again.
     */
    fun animateOut(view: View) {
        ScaleAnimation(
            1F, 0F, 1F, 0F,
            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        ).apply {
            setDuration(250L)
            setInterpolator(AccelerateInterpolator())
            setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    setAnimationListener(null)
                    view.visibility = View.INVISIBLE
                }
            })
        }.also { view.startAnimation(it) }
    }
}
