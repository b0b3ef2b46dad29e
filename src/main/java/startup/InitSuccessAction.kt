package startup

import timber.log.Timber

internal class InitSuccessAction(
    private val viewModel: StartupViewModel,
    private val startTime: Long
) : Function0<Unit> {
    override fun invoke(){
        Timber.d("OnSuccess")
        // Success takes the same delayed finish path as failure.
        viewModel.finishAfterMinimumDelay(startTime)
    }
}
