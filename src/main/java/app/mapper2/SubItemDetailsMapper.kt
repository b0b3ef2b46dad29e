/*
 * Builds a stored chat sub item from API sub-item details. Only title and body come from the API.
 * id and subItemId are left as "" and order as 0, so nothing in the result ties it to a sub item
 * or a position. The factory below reaches it through SingletonProviderY's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.ChatSubItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemDetailsApiModel

class SubItemDetailsMapper : BaseConverter<SubItemDetailsApiModel, ChatSubItemEntity> {
    constructor() : super()

    override fun convert(from: SubItemDetailsApiModel): ChatSubItemEntity {
        return ChatSubItemEntity(
            id = "",
            subItemId = "",
            order = 0,
            title = from.title,
            body = from.body,
        )
    }

}

/**
 * The name the root component gives SingletonProviderY: a new SubItemDetailsMapper on each get, handed on to
 * SingletonProviderY.
 */
class SubItemDetailsMapperFactory private constructor() : dj.a_2<SubItemDetailsMapper> {
    override fun get(): SubItemDetailsMapper = SingletonProviderY.InstanceHolder.INSTANCE.get() as SubItemDetailsMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = SubItemDetailsMapperFactory()
        }
    }
}
