/*
 * No-op listener, so subclasses such as BaseNavFragment's listener override only the callbacks
 * they need.
 */
package app.ui

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) = Unit

}
