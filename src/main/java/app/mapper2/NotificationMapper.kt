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

/**
 * The name the root component gives SingletonProviderG: a new NotificationMapper on each get, handed on to
 * SingletonProviderG.
 */
class NotificationMapperFactory private constructor() : dj.a_2<NotificationMapper> {
    override fun get(): NotificationMapper = SingletonProviderG.InstanceHolder.INSTANCE.get() as NotificationMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NotificationMapperFactory()
        }
    }
}
