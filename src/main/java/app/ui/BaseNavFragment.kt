/*
 * Base fragment for the navigation component. It sends the end of enter and exit animations to an
 * overridable hook and navigates only while this fragment is the current destination. It can also
 * install a back-press callback tied to the view lifecycle. Subclasses supply
 * currentDestinationId.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.veltelio.after11pm.R

abstract class BaseNavFragment(val backPressEnabled: Boolean = false) : Fragment() {

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A zero nextAnim means there is no animation resource, so no Animation is returned and
        // onAnimationFinished is not called for that transition.
        val anim = if (nextAnim != 0) AnimationUtils.loadAnimation(requireContext(), nextAnim) else null
        anim?.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) = onAnimationFinished()
        })
        return anim
    }

    abstract val currentDestinationId: Int

    fun navigateToSubscription() {
        // Navigation runs only while the controller's current destination matches
        // currentDestinationId; a null destination or a mismatch, as after a first navigation has
        // already moved on, makes the call a no-op.
        findNavController().currentDestination?.takeIf { it.id == currentDestinationId }?.let {
            findNavController().navigate(
                R.id.subscriptionFragment,
                null,
                navOptions {
                    // enter and exit play when going to the subscription screen, and popEnter and
                    // popExit play when it is popped back.
                    anim {
                        enter = R.anim.navigation_enter
                        exit = R.anim.navigation_exit
                        popEnter = R.anim.navigation_pop_enter
                        popExit = R.anim.navigation_pop_exit
                    }
                }
            )
        }
    }

    fun navigateByAction(directions: NavDirections) {
        findNavController().currentDestination?.takeIf { it.id == currentDestinationId }?.let {
            findNavController().navigate(directions)
        }
    }

    fun navigate(directions: NavDirections) = navigateByAction(directions)

    fun navigateUp() = findNavController().navigateUp()

    fun destinationId(): Int = currentDestinationId

    open fun onAnimationFinished() = Unit

    /**
     * Reached from the back-press callback only when backPressEnabled is set; the default pops the
     * back stack.
     */
    open fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        if (backPressEnabled) {
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed,
            // and a recreated view registers a fresh one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

}
