/*
 * Typed wrapper for an asset URL string, compared by value.
 */
package app.model.value

data class AssetUrl(@JvmField val value: String)
