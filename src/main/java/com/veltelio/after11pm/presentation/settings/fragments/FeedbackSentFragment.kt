/*
 * Shows a confirmation screen made of a Lottie animation and a title, and leaves it by navigating
 * up as soon as the animation ends. onCreateView looks up the two required child views in turn,
 * builds the binding from them, and attaches an animator listener whose only active callback is
 * the end one. If either view is missing, it throws instead of returning a view.
 */
package com.veltelio.after11pm.presentation.settings.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.after11pm.R
import bindings.FFeedbackSentBinding
import androidx.navigation.fragment.findNavController
import viewbinding.ViewBindings

class FeedbackSentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_feedback_sent, container, false)
        // Tracks the id currently being looked up, so the exception below names the first missing
        // view. For example, if the animation is found but the title is not, it reports tv_title.
        var missingId = R.id.lottie_animation
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation)
        if (animationView != null) {
            missingId = R.id.tv_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (titleView != null) {
                return FFeedbackSentBinding(view as ConstraintLayout, animationView, titleView).apply {
                    lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Not used
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Only a normal end pops this screen; a cancelled animation leaves it
                            // in place because onAnimationCancel does nothing.
                            findNavController().navigateUp()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // Not used
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // Not used
                        }
                    })
                }.root
            }
        }
        // Reached only when one of the lookups returned null, so the inflated view is thrown away.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
