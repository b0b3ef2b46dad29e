package app.settings.actions

import com.google.android.play.core.review.ReviewManagerFactory
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment
import ui.openStore

/**
 * A positive answer starts the review flow. A negative one opens the store page, skipped when the
 * fragment has no context.
 */
class ReviewPromptResultAction(val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isPositive: Boolean) {
        if (isPositive) {
            val context = fragment.requireContext()
            val applicationContext = context.applicationContext
            // The review manager prefers the application context when there is one
            val manager = ReviewManagerFactory.create(applicationContext ?: context)
            val flow = manager.requestReviewFlow()
            flow.addOnCompleteListener { task ->
                // On success, launches the review flow with the returned info. On failure, the
                // stack trace is printed.
                if (task.isSuccessful) {
                    manager.launchReviewFlow(fragment.requireActivity(), task.result)
                    return@addOnCompleteListener
                }
                task.exception?.printStackTrace()
            }
        } else {
            fragment.context?.openStore()
        }
    }
}
