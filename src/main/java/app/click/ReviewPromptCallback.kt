/*
 * Turns a shown flag into a rate-us dialog. A positive answer logs the click, marks the user as
 * rated and asks the Play review manager for a review flow. A negative answer only logs.
 */
package app.click

import com.veltelio.after11pm.MainActivity
import app.analytics2.AnalyticsEvent
import app.ratings.RateUsDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.StandInReviewManager as ReviewManagerFactory
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.kotlin.plusAssign

class ReviewPromptCallback constructor(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(isShown: Boolean) {
        // If the flag is false or the activity is finishing, the method stops here, with no event
        // logged and no dialog shown.
        if (isShown && !activity.isFinishing) {

            activity.analytics.logEvent(AnalyticsEvent.ReviewShown)

            val rateUsDialog = RateUsDialogFragment()
            rateUsDialog.positiveCallback = {

                activity.analytics.logEvent(AnalyticsEvent.ReviewWriteClicked)

                activity.disposables += activity.userRatedUseCase.execute()

                val manager: ReviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The review flow starts only when the request succeeds; a failed request
                        // is dropped with no message to the user.
                        manager.launchReviewFlow(activity, task.result)
                    }
                }
            }

            rateUsDialog.negativeCallback = {
                activity.analytics.logEvent(AnalyticsEvent.ReviewLaterClicked)
            }
            rateUsDialog.show(activity.supportFragmentManager, RateUsDialogFragment::class.java.simpleName)
        }
    }
}
