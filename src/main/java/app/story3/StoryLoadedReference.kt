/*
 * Success callback for loading a story; logs that it loaded.
 */
package app.story3

class StoryLoadedReference(val receiver: StoryDetailsViewModel) : () -> Unit {
    override fun invoke() {
        fl.a_2.a.a("Story loaded")
    }
}
