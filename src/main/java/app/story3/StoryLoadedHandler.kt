package app.story3

import fl.a_2
import kotlin.jvm.internal.FunctionReference

class StoryLoadedHandler(presenter: StoryPresenter) :
    FunctionReference(0, presenter, StoryPresenter::class.java, "onStoryLoaded", "onStoryLoaded()V", 0),
    () -> Unit {
    /**
     * This only logs, and the presenter is never called here.
     */
    override fun invoke() {
        a_2.a.a("Story loaded")
    }
}
