package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.ChatTypeEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel.SubItemType as ChatTypeApiModel

class SubItemMapper : BaseConverter<SubItemApiModel, ChatTypeEntity> {
    constructor() : super()

    override fun convert(from: SubItemApiModel): ChatTypeEntity {
        return ChatTypeEntity(
            id = from.subItemId,
            type = when (from.type) {
                // With no else branch, a new ChatTypeApiModel value must be mapped here before
                // this compiles. Each type is stored by its position.
                ChatTypeApiModel.Unknown -> SubItemType.IMAGE
                ChatTypeApiModel.AudioCall -> SubItemType.VIDEO
                ChatTypeApiModel.Blocker -> SubItemType.AUDIO
                ChatTypeApiModel.VideoCall -> SubItemType.TEXT
                ChatTypeApiModel.Choice -> SubItemType.VIRTUAL_PHONE_CALL
                ChatTypeApiModel.StoryBlocker -> SubItemType.PHONE_CALL
                ChatTypeApiModel.ChatBlocker -> SubItemType.INTERACTIVE_QUEST
                ChatTypeApiModel.Paywall -> SubItemType.MISSED_PHONE_CALL
            }
        )
    }

}

/**
 * The name the root component gives SingletonProviderX: a new SubItemMapper on each get, handed on to
 * SingletonProviderX.
 */
class SubItemMapperFactory private constructor() : dj.a_2<SubItemMapper> {
    override fun get(): SubItemMapper = SingletonProviderX.InstanceHolder.INSTANCE.get() as SubItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = SubItemMapperFactory()
        }
    }
}

/** The name this mapper calls the API sub item's id by. */
private val SubItemApiModel.subItemId get() = id
