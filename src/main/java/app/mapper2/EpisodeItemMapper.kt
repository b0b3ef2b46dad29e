/*
 * Sends a stored episode item to the chat, sequence or note mapper by its type ordinal, so each
 * kind of ChatContent is built by its own mapper from the same wrapper.
 */
package app.mapper2

import app.bridge.BaseConverter
import episode.model.ChatContent
import enums.ItemTypes
import relation.EpisodeItemWrapper

class EpisodeItemMapper(
    private val episodeChatItemMapper: ChatMapper,
    private val episodeSequenceItemMapper: SequenceMapper,
    private val episodeNoteItemMapper: NoteBlockMapper,
) : BaseConverter<EpisodeItemWrapper, ChatContent>() {

    /**
     * Ordinal 0, and any ordinal above 3, gives ChatContent.Empty.
     */
    override fun convert(from: EpisodeItemWrapper): ChatContent {
        // 1 = chat, 2 = sequence, 3 = note
        return when (ItemTypes.index(from.item.type)) {
            1 -> episodeChatItemMapper.toChat(from)
            2 -> episodeSequenceItemMapper.toSequence(from)
            3 -> episodeNoteItemMapper.convert(from)
            else -> ChatContent.Empty
        }
    }
}
