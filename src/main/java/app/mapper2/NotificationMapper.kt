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
        // pushId becomes episodeId and body the description; duration and category are empty,
        // isPremium 0.
        return StoryEpisodeEntity(
            episodeId = from.pushId,
            episodeTitle = from.title,
            description = from.body,
            duration = "",
            category = "",
            isPremium = 0
        )
    }
}
