/*
 * Sub-item record whose id and subItemId can be reassigned after construction.
 */
package app.story.entity

class SubItemEntity(@JvmField var id: String, @JvmField var subItemId: String, @JvmField val title: String, @JvmField val body: String)
