/*
 * Startup success callback: calls a_2.a.a, then has the view model fire its start event three
 * seconds after startTime.
 */
package startup

import fl.a_2

internal class InitSuccessAction(
    private val viewModel: StartupViewModel,
    private val startTime: Long
) : Function0<Unit> {
    override fun invoke(){
        a_2.a.a("OnSuccess")
        viewModel.finishAfterMinimumDelay(startTime)
    }
}
