package app.story.entity

/**
 * url and hash may be null, but subItemId must always be given.
 */
class SubItemRef(val subItemId: String, val url: String?, val hash: String?)
