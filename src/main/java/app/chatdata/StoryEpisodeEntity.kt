package app.chatdata

/**
 * Identity equality; only episodeId, storyId and order can change after construction.
 */
class StoryEpisodeEntity (
    val id: String,
    val body: String,
    val title: String,
    var episodeId: String,
    var storyId: String,
    var order: Int,
)
