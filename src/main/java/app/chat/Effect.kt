/*
 * Immutable effect with a type, repeat count and attached asset.
 */
package app.chat

import app.story.Asset

data class Effect(val id: String, val type: EffectType, val repeatCount: Int, val asset: Asset)
