/*
 * Copies a stored story-episode row into a LocalNotification, carrying id, title, body, episode
 * id, story id and order across unchanged. Nothing is checked or defaulted, so the result holds
 * exactly the row's values. The factory below reaches it through SingletonProviderJ's shared
 * instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.StoryEpisodeEntity
import episode.model.LocalNotification

class LabelMapper : BaseConverter<StoryEpisodeEntity, LocalNotification> {
    constructor() : super()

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

/**
 * The name the root component gives SingletonProviderJ: a new LabelMapper on each get, handed on to
 * SingletonProviderJ.
 */
class LabelMapperFactory private constructor() : dj.a_2<LabelMapper> {
    override fun get(): LabelMapper = SingletonProviderJ.InstanceHolder.INSTANCE.get() as LabelMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = LabelMapperFactory()
        }
    }
}
