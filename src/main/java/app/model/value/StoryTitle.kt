/*
 * Typed wrapper for a story title, exposed to Java as a field.
 */
package app.model.value

data class StoryTitle(@JvmField val value: String)
