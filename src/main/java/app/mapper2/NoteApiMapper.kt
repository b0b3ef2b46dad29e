package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteApiModel

class NoteApiMapper : BaseConverter<NoteApiModel, EpisodeItemEntity>() {
    /**
     * Every note gets the fixed type 4. A missing background asset gives an empty background asset
     * id.
     */
    override fun convert(from: NoteApiModel): EpisodeItemEntity {
        return EpisodeItemEntity(
            id = from.chatId,
            type = 4,
            backgroundAssetId = from.backgroundAsset?.assetId.orEmpty()
        )
    }
}
