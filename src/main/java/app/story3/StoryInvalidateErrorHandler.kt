package app.story3

/**
 * Holds no state, so the single shared INSTANCE serves every caller and only logs the error.
 */
class StoryInvalidateErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fl.a_2.a.d(error, "Story invalidate failed: ${error.message}")
    }

    companion object {
        @JvmField
        val INSTANCE = StoryInvalidateErrorHandler()

        /** The shared handler under the name the story update handler reads it by. */
        val instance get() = INSTANCE
    }
}
