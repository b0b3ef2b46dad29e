package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel.NoteItemType
import enums.ItemTypes

class NoteItemMapper : BaseConverter<NoteItemApiModel, EpisodeContentItemEntity> {
    constructor() : super()

    /**
     * Only the three note types map to themselves, and any other type is stored as MESSAGE. Null
     * text becomes empty, and userId and assetId are not set.
     */
    override fun convert(from: NoteItemApiModel): EpisodeContentItemEntity {
        return EpisodeContentItemEntity(
            id = from.notesItemId,
            type = ItemTypes.of(when (from.type) {
                NoteItemType.TextRegular -> EpisodeContentItemType.NOTE
                NoteItemType.TextBold -> EpisodeContentItemType.NOTE_DARK
                NoteItemType.TextItalic -> EpisodeContentItemType.NOTE_HAUNTED
                else -> EpisodeContentItemType.MESSAGE
            }),
            isPremium = from.isPremium,
            text = from.text ?: "",
            subItemId = from.subItemId,
        )
    }

}

/**
 * The name the root component gives SingletonProviderK: a new NoteItemMapper on each get, handed on to
 * SingletonProviderK.
 */
class NoteItemMapperFactory private constructor() : dj.a_2<NoteItemMapper> {
    override fun get(): NoteItemMapper = SingletonProviderK.InstanceHolder.INSTANCE.get() as NoteItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NoteItemMapperFactory()
        }
    }
}
