package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.ChapterEntity
import com.veltelio.after11pm.data.api.models.story.SeasonApiModel

class SeasonMapper : BaseConverter<SeasonApiModel, ChapterEntity>() {
    override fun convert(from: SeasonApiModel): ChapterEntity {
        // The season number and story id are not read from the API model. They are fixed to 0 and
        // empty here.
        return ChapterEntity(
            id = from.id,
            title = from.title,
            body = from.body,
            status = from.status,
            createdDate = from.createdDate,
            previewId = from.preview.assetId,
            coverId = from.cover.assetId,
            sortOrder = 0,
            storyId = ""
        )
    }
}

/**
 * The name the root component gives SingletonProviderAj: a new SeasonMapper on each get, handed on to
 * SingletonProviderAj.
 */
class SeasonMapperFactory private constructor() : dj.a_2<SeasonMapper> {
    override fun get(): SeasonMapper = SingletonProviderAj.InstanceHolder.INSTANCE.get() as SeasonMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = SeasonMapperFactory()
        }
    }
}
