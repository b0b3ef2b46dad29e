package app.story3

import kotlin.jvm.internal.FunctionReference

class LoadStoryErrorHandler(presenter: StoryEpisodesViewModel) :
    FunctionReference(1, presenter, StoryEpisodesViewModel::class.java, "onLoadStoryError", "onLoadStoryError(Ljava/lang/Throwable;)V", 0),
    (Throwable) -> Unit {
    /**
     * Load errors are swallowed, and nothing is logged or shown.
     */
    override fun invoke(throwable: Throwable) {

    }
}
