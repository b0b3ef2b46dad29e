package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.SubItemEntity
import episode.model.SubItemDetails

class TitleMapper : BaseConverter<SubItemEntity, SubItemDetails> {
    constructor() : super()

    /**
     * Keeps only title and body from the stored sub item.
     */
    override fun convert(from: SubItemEntity): SubItemDetails {
        return SubItemDetails(
            title = from.title,
            body = from.body,
        )
    }

}

/**
 * The name the root component gives SingletonProviderU: a new TitleMapper on each get, handed on to
 * SingletonProviderU.
 */
class TitleMapperFactory private constructor() : dj.a_2<TitleMapper> {
    override fun get(): TitleMapper = SingletonProviderU.InstanceHolder.INSTANCE.get() as TitleMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = TitleMapperFactory()
        }
    }
}
