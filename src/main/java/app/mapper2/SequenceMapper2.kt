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

/**
 * The name the root component gives SingletonProviderAg: a new SequenceMapper2 on each get, handed on to
 * SingletonProviderAg.
 */
class SequenceMapper2Factory private constructor() : dj.a_2<SequenceMapper2> {
    override fun get(): SequenceMapper2 = SingletonProviderAg.InstanceHolder.INSTANCE.get() as SequenceMapper2

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = SequenceMapper2Factory()
        }
    }
}
