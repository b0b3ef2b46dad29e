package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.StoryEpisodeEntity
import episode.model.LocalNotification

class LabelMapper : BaseConverter<StoryEpisodeEntity, LocalNotification>() {

    /**
     * Copies every field unchanged, so id, episode, story and order come straight from the stored
     * row.
     */
    override fun convert(from: StoryEpisodeEntity): LocalNotification {
        return LocalNotification(
            id = from.id,
            title = from.title,
            body = from.body,
            episodeId = from.episodeId,
            storyId = from.storyId,
            order = from.order
        )
    }

}
