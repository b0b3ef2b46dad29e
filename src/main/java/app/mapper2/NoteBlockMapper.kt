package app.mapper2

import app.bridge.BaseConverter
import episode.model.ChatContent
import relation.EpisodeItemWrapper

class NoteBlockMapper(
    private val noteMessageMapper: SubItemWrapperMapper,
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<EpisodeItemWrapper, ChatContent.Notes>() {

    override fun convert(from: EpisodeItemWrapper): ChatContent.Notes {
        // Notes are keyed by message id, and associateBy keeps the last note when an id repeats. A
        // missing background asset stays null.
        return ChatContent.Notes(
            id = from.item.id,
            notes = from.notes.associateBy({ it.contentItem.id }, noteMessageMapper::map),
            backgroundAsset = from.backgroundAsset?.let(assetMapper::toAssetDomain)
        )
    }
}
