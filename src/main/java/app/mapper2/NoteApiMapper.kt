/*
 * Turns an API note into a stored episode item row of type 4, keeping only its chat id and
 * background asset id.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteApiModel

class NoteApiMapper : BaseConverter<NoteApiModel, EpisodeItemEntity>() {
    override fun convert(from: NoteApiModel): EpisodeItemEntity {
        // A missing background asset becomes an empty id rather than null.
        return EpisodeItemEntity(
            id = from.chatId,
            type = 4,
            backgroundAssetId = from.backgroundAsset?.assetId.orEmpty()
        )
    }
}

/**
 * The name the root component gives SingletonProviderAc: a new NoteApiMapper on each get, handed on to
 * SingletonProviderAc.
 */
class NoteApiMapperFactory private constructor() : dj.a_2<NoteApiMapper> {
    /**
     * The cast throws ClassCastException if SingletonProviderAc returns anything other than a
     * NoteApiMapper.
     */
    override fun get(): NoteApiMapper = SingletonProviderAc.InstanceHolder.INSTANCE.get() as NoteApiMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NoteApiMapperFactory()
        }
    }
}
