package app.story.entity

/**
 * id and subItemId are var; title and body stay fixed after construction.
 */
class SubItemEntity(var id: String, var subItemId: String, val title: String, val body: String)
