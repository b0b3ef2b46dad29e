/*
 * Item record where only id and type must be given; others default.
 */
package app.story.entity

class ItemEntity(@JvmField val id: String, @JvmField val title: String = "", @JvmField val isLocked: Boolean = false, @JvmField val isHidden: Boolean = false, @JvmField val type: Int, @JvmField var position: Int = 0)
