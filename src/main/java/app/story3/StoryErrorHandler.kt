/*
 * Handles story subscription failures by passing each throwable, with its message prefixed, to
 * fl.a_2.a.d.
 */
package app.story3

class StoryErrorHandler constructor (
    private val viewModel: StoryDetailsViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        fl.a_2.a.d(e, "On story subscription error: " + e.message)
    }
}
