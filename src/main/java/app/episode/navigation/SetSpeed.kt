/*
 * Callback applying the speed captured at construction to the presenter's episode on each invoke.
 */
package app.episode.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SetSpeed(val state: EpisodePresenter, val speed: Float) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.episode.speed = speed
    }
}
