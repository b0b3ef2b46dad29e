package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.ItemEntity
import com.veltelio.after11pm.data.api.models.feed.ContentGroupApiModel

class StoryMapper : BaseConverter<ContentGroupApiModel.Story, ItemEntity>() {

    override fun convertElement(from: ContentGroupApiModel.Story): ItemEntity {
        return toStory(
            from = from
        )
    }

    fun toStory(
        from: ContentGroupApiModel.Story
    ): ItemEntity {
        // Item type is fixed at 3 for every story, whatever the API sends.
        return ItemEntity(
            id = from.itemId,
            title = from.title,
            isLocked = from.isTitleHidden,
            isHidden = from.isPremium,
            type = 3
        )
    }
}

/**
 * The name the root component gives SingletonProviderE: a new StoryMapper on each get, handed on to
 * SingletonProviderE.
 */
class StoryMapperFactory private constructor() : dj.a_2<StoryMapper> {
    override fun get(): StoryMapper = SingletonProviderE.InstanceHolder.INSTANCE.get() as StoryMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = StoryMapperFactory()
        }
    }
}
