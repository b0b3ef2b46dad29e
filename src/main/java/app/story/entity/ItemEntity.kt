package app.story.entity

/**
 * Only id and type must be given; position is reassignable and defaults to 0.
 */
class ItemEntity(val id: String, val title: String = "", val isLocked: Boolean = false, val isHidden: Boolean = false, val type: Int, var position: Int = 0)
