/*
 * Failure callback for loading a story; logs the error's message.
 */
package app.story3

class StoryLoadFailedReference(val receiver: StoryDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fl.a_2.a.d(error, "Failed to load story: ${error.message}")
    }
}
