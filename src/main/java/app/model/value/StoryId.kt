/*
 * Typed wrapper for a story id string, compared by value.
 */
package app.model.value

data class StoryId(@JvmField val value: String)
