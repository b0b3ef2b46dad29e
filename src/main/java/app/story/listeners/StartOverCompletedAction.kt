package app.story.listeners

/**
 * The start-over dialog's confirm action once the story is completed: the view model's start over,
 * through the bound function reference the sources give it.
 */
class StartOverCompletedAction(viewModel: Any?) : () -> Unit {
    private val startOver = StartOverButtonClickFunctionAlt(viewModel)

    override fun invoke() = startOver()
}
