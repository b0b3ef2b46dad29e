/*
 * Builds a stored content item from an API sequence item. The type is picked from the API type's
 * ordinal: 1 gives INFORMATION, 2 gives NARRATION, and every other ordinal, 0 included, gives
 * MESSAGE. No text is passed, and the asset id is read straight from the item's asset. The factory
 * below reaches the mapper through SingletonProviderP's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel

class SequenceItemMapper : BaseConverter<SequenceItemApiModel, EpisodeContentItemEntity> {
    constructor() : super()

    override fun convert(from: SequenceItemApiModel): EpisodeContentItemEntity {
        return EpisodeContentItemEntity(
            id = from.sequenceItemId,
            type = when (from.type.ordinal) {
                // Matching is by position, not by constant, so reordering the API enum changes
                // which branch a type takes.
                1 -> EpisodeContentItemType.INFORMATION
                2 -> EpisodeContentItemType.NARRATION
                else -> EpisodeContentItemType.MESSAGE
            },
            isPremium = from.isPremium,
            subItemId = from.subItemId,
            assetId = from.asset.assetId,
            )
    }

}

/**
 * The name the root component gives SingletonProviderP: a new SequenceItemMapper on each get, handed on to
 * SingletonProviderP.
 */
class SequenceItemMapperFactory private constructor() : dj.a_2<SequenceItemMapper> {
    override fun get(): SequenceItemMapper = SingletonProviderP.InstanceHolder.INSTANCE.get() as SequenceItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = SequenceItemMapperFactory()
        }
    }
}
