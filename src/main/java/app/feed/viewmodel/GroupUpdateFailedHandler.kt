/*
 * Passes a group update failure to a_2.a.d, together with a message built from its text.
 */
package app.feed.viewmodel

import fl.a_2

class GroupUpdateFailedHandler(
    private val receiver: StoryGroupViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        a_2.a.d(error, "onGroupUpdateFailed, error = ${error.message}")
    }
}
