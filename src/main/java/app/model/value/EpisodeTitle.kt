/*
 * Typed wrapper for an episode title, exposed to Java as a field.
 */
package app.model.value

data class EpisodeTitle(@JvmField val value: String)
