/*
 * Points a sub-item id at a url and hash, both nullable.
 */
package app.story.entity

class SubItemRef(@JvmField val subItemId: String, @JvmField val url: String?, @JvmField val hash: String?)
