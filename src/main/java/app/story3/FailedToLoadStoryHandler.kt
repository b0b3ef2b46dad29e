package app.story3

import fl.a_2
import kotlin.jvm.internal.FunctionReference

class FailedToLoadStoryHandler(presenter: StoryPresenter) : FunctionReference(1, presenter, StoryPresenter::class.java, "onFailedToLoadStory", "onFailedToLoadStory(Ljava/lang/Throwable;)V", 0), (Throwable) -> Unit {
    /**
     * Logs the throwable with its message and changes no presenter state.
     */
    override fun invoke(throwable: Throwable) = a_2.a.d(throwable, "Failed to load story: ${throwable.message}")
}
