/*
 * Typed wrapper for an episode item id; chat ids use it.
 */
package app.model.value

data class EpisodeItemId(@JvmField val value: String)
