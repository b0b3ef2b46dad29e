package app.story3

import fl.a_2
import kotlin.jvm.internal.FunctionReference

class SubscriptionErrorHandler(presenter: StoryPresenter) :
    FunctionReference(1, presenter, StoryPresenter::class.java, "onSubscriptionError", "onSubscriptionError(Ljava/lang/Throwable;)V", 0),
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are only logged, so title, seasonTitle and subtitle keep their last values.
        a_2.a.d(throwable, "On story subscription error: ${throwable.message}")
    }
}
