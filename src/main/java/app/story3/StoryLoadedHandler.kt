/*
 * Completion callback that logs that the story has loaded.
 */
package app.story3

import fl.a_2

class StoryLoadedHandler(presenter: StoryPresenter) :
    () -> Unit {
    override fun invoke() {
        a_2.a.a("Story loaded")
    }
}
