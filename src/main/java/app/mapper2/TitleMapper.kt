package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.SubItemEntity
import episode.model.SubItemDetails

class TitleMapper : BaseConverter<SubItemEntity, SubItemDetails>() {

    /**
     * Keeps only title and body from the stored sub item.
     */
    override fun convert(from: SubItemEntity): SubItemDetails {
        return SubItemDetails(
            title = from.title,
            body = from.body,
        )
    }

}
