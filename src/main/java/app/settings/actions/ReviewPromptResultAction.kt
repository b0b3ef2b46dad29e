package app.settings.actions

import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment
import ui.openStore

/**
 * A positive answer starts the review flow. A negative one opens the store page, skipped when k()
 * returns null.
 */
class ReviewPromptResultAction(val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isPositive: Boolean) {
        if (isPositive) {
            val context = fragment.X()
            val applicationContext = context.applicationContext
            // The review manager prefers the application context when there is one
            val manager = of.e(of.g_2(applicationContext ?: context))
            val flow = manager.b()
            flow.addOnCompleteListener { task ->
                // On success, launches the review flow with the returned info while the fragment
                // still has an activity. On failure, the stack trace is printed. A failure with no
                // exception does nothing.
                if (task.isSuccessful) {
                    fragment.activity?.let { manager.a(it, task.result) }
                } else {
                    task.exception?.printStackTrace()
                }
            }
        } else {
            fragment.k()?.openStore()
        }
    }
}
