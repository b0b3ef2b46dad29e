package app.story.listeners

/**
 * The start-over dialog's confirm action while the story is being read: the view model's start over,
 * through the bound function reference the sources give it.
 */
class StartOverStartedAction(viewModel: Any?) : () -> Unit {
    private val startOver = StartOverButtonClickFunction(viewModel)

    override fun invoke() = startOver()
}
