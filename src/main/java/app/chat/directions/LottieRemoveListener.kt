/*
 * Removes a Lottie view from the chat screen's root once its animation ends. Cancelling an
 * Animator also ends it, so a cancelled animation removes the view too.
 */
package app.chat.directions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment

class LottieRemoveListener(private val fragment: ChatFragment, private val animationView: LottieAnimationView) :
        AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.root.removeView(animationView)
    }
}
