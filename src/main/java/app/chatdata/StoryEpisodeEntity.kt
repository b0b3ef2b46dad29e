/*
 * Holds title and body text; episodeId, storyId and order can be reassigned after construction.
 */
package app.chatdata

class StoryEpisodeEntity (
    @JvmField
    val id: String,
    @JvmField
    val body: String,
    @JvmField
    val title: String,
    @JvmField
    var episodeId: String,
    @JvmField
    var storyId: String,
    @JvmField
    var order: Int,
)
