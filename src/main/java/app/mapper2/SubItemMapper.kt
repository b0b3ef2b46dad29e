package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.ChatTypeEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel

class SubItemMapper : BaseConverter<SubItemApiModel, ChatTypeEntity>() {

    override fun convert(from: SubItemApiModel): ChatTypeEntity {
        return ChatTypeEntity(
            id = from.subItemId,
            type = when (from.type) {
                // With no else branch, a new ChatTypeApiModel value must be mapped here before
                // this compiles. INTERACTIVE is stored as INTERACTIVE_QUEST, and the rest keep
                // their names.
                ChatTypeApiModel.IMAGE -> SubItemType.IMAGE
                ChatTypeApiModel.VIDEO -> SubItemType.VIDEO
                ChatTypeApiModel.AUDIO -> SubItemType.AUDIO
                ChatTypeApiModel.TEXT -> SubItemType.TEXT
                ChatTypeApiModel.VIRTUAL_PHONE_CALL -> SubItemType.VIRTUAL_PHONE_CALL
                ChatTypeApiModel.PHONE_CALL -> SubItemType.PHONE_CALL
                ChatTypeApiModel.INTERACTIVE -> SubItemType.INTERACTIVE_QUEST
                ChatTypeApiModel.MISSED_PHONE_CALL -> SubItemType.MISSED_PHONE_CALL
            }
        )
    }

}
