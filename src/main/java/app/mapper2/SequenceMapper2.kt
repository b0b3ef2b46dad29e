package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceApiModel

class SequenceMapper2 : BaseConverter<SequenceApiModel, EpisodeItemEntity>() {
    override fun convert(from: SequenceApiModel): EpisodeItemEntity {
        // Sequences keep only their id and the fixed type 3. Nothing else is copied.
        return EpisodeItemEntity(
            id = from.sequenceId,
            type = 3,
        )
    }
}
