package app.ui

/**
 * The side a chat bubble grows from (DirectionalScaleModel).
 */
enum class Float2 { LEFT, RIGHT }
