/*
 * Builds the notes content of an episode from a stored item wrapper: each note row goes through
 * the note message mapper and is keyed by its content item id.
 */
package app.mapper2

import app.bridge.BaseConverter
import episode.model.ChatContent
import relation.EpisodeItemWrapper
import app.storydata.ContentItemWithSubItem

class NoteBlockMapper(
    private val noteMessageMapper: SubItemWrapperMapper,
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<EpisodeItemWrapper, ChatContent.Notes>() {

    override fun convert(from: EpisodeItemWrapper): ChatContent.Notes {
        // associateBy keeps the last note for a repeated id, and a missing background asset stays
        // null.
        return ChatContent.Notes(
            id = from.item.id,
            notes = from.notes.associateBy({ it.message.id }, noteMessageMapper::toObject),
            backgroundAsset = from.backgroundAsset?.let(assetMapper::toAssetDomain)
        )
    }
}

/** The names this mapper calls a note's content item and the note mapper's map by. */
private val ContentItemWithSubItem.message get() = contentItem
private fun SubItemWrapperMapper.toObject(from: ContentItemWithSubItem) = map(from)
