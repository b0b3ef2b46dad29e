package app.model.value

/**
 * Typed wrapper for an episode id string, compared by value.
 */
data class EpisodeId(@JvmField val value: String)
