package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.StoryEpisodeEntity
import com.veltelio.after11pm.data.api.models.story.episode.LocalNotificationApiModel

class NotificationMapper : BaseConverter<LocalNotificationApiModel, StoryEpisodeEntity>() {

    override fun convertElement(from: LocalNotificationApiModel): StoryEpisodeEntity {
        return toNotification(
            from = from
        )
    }

    fun toNotification(
        from: LocalNotificationApiModel
    ): StoryEpisodeEntity {
        // The episode id, story id and order are left for the caller to fill in.
        return StoryEpisodeEntity(
            id = from.id,
            title = from.title,
            body = from.body,
            episodeId = "",
            storyId = "",
            order = 0
        )
    }
}
