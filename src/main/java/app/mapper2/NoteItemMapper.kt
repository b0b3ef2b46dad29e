package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel

class NoteItemMapper : BaseConverter<NoteItemApiModel, EpisodeContentItemEntity> {
    constructor() : super()

    /**
     * Only the three note types map to themselves, and any other type is stored as MESSAGE. Null
     * text becomes empty, and userId and assetId are not set.
     */
    override fun convert(from: NoteItemApiModel): EpisodeContentItemEntity {
        return EpisodeContentItemEntity(
            id = from.notesItemId,
            type = when (from.type) {
                NoteItemType.NOTE -> EpisodeContentItemType.NOTE
                NoteItemType.NOTE_DARK -> EpisodeContentItemType.NOTE_DARK
                NoteItemType.NOTE_HAUNTED -> EpisodeContentItemType.NOTE_HAUNTED
                else -> EpisodeContentItemType.MESSAGE
            },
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

/** The names this mapper gives the API's note types: NOTE is TextRegular, NOTE_DARK TextBold, NOTE_HAUNTED TextItalic. */
private object NoteItemType {
    val NOTE = NoteItemApiModel.NoteItemType.TextRegular
    val NOTE_DARK = NoteItemApiModel.NoteItemType.TextBold
    val NOTE_HAUNTED = NoteItemApiModel.NoteItemType.TextItalic
}
