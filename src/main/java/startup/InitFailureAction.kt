/*
 * Startup failure callback: passes the throwable and its message to a_2.a.d, then has the view
 * model fire its start event three seconds after startTime.
 */
package startup

import fl.a_2

internal class InitFailureAction(
    private val viewModel: StartupViewModel,
    private val startTime: Long
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable){
        a_2.a.d(throwable, "onFailure: ${throwable.message}")
        viewModel.finishAfterMinimumDelay(startTime)
    }
}
