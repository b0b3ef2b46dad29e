/*
 * Data class with a fixed id and an episodeId that defaults to empty and can be set later.
 */
package app.chatdata

data class NavigationItemEntity (
    @JvmField
    val id: String,
    @JvmField
    var episodeId: String = "",
)
