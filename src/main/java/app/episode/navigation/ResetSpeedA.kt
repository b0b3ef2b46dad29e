/*
 * No-argument callback that sets the presenter's episode speed to 1.0 each time it runs.
 */
package app.episode.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ResetSpeedA(val state: EpisodePresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.episode.speed = 1.0f
    }
}
