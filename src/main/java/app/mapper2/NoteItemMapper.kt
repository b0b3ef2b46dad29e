package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeContentItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel

class NoteItemMapper : BaseConverter<NoteItemApiModel, EpisodeContentItemEntity>() {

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
