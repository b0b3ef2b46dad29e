package ai

import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel.TransitionType

/**
 * Names for the int codes that stand in for enum values in the episode models.
 */
object ThrowableUtils {
    fun nameOf(code: Int): String = TransitionType.values().firstOrNull { it.code == code }?.name ?: "null"
}
