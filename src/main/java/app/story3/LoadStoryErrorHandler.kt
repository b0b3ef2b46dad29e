/*
 * Error callback for story loading whose invoke does nothing with the throwable.
 */
package app.story3

import kotlin.jvm.internal.FunctionReference

class LoadStoryErrorHandler(presenter: StoryEpisodesViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
