/*
 * Builds a sequence content item from an episode item: it keeps the item's id and converts each
 * message with the step mapper into a map keyed by message id. When two messages share an id, the
 * map keeps the later one.
 */
package app.mapper2

import app.bridge.BaseConverter
import relation.EpisodeItemWrapper as ChatWithRelations
import episode.model.ChatContent

class SequenceMapper(
    private val sequenceMediaMapper: ChatStepMapper
) : BaseConverter<ChatWithRelations, ChatContent.Sequence>() {

    override fun convertElement(from: ChatWithRelations): ChatContent.Sequence {
        return toSequence(
                from = from
            )
    }

    fun toSequence(
        from: ChatWithRelations
    ): ChatContent.Sequence {
        return ChatContent.Sequence(
            id = from.item.id,
            sequences = from.messages
                .associateBy({ it.message.id }, { sequenceMediaMapper.convert(from = it) })
        )
    }
}
