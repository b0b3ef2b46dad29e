/*
 * Three effect kinds, as plain enum constants with no data.
 */
package app.chat

enum class EffectType { PRESET_SCENE, TAKE_OVER, PLAYGROUND }
