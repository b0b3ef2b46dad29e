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
            itemId = from.itemId,
            itemTitle = from.title,
            itemTitleHidden = from.isTitleHidden,
            isPremium = from.isPremium,
            itemType = 3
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

/**
 * ItemEntity under the parameter names this mapper gives it: itemId is id, itemTitle title,
 * itemTitleHidden isLocked, isPremium isHidden and itemType type. It hands on to ItemEntity's
 * constructor.
 */
private fun ItemEntity(
    itemId: String,
    itemTitle: String,
    itemTitleHidden: Boolean,
    isPremium: Boolean,
    itemType: Int,
) = app.story.entity.ItemEntity(
    id = itemId,
    title = itemTitle,
    isLocked = itemTitleHidden,
    isHidden = isPremium,
    type = itemType,
)
