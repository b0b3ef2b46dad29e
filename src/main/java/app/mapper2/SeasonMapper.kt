package app.mapper2

import app.bridge.BaseConverter
import app.story.entity.ChapterEntity
import com.veltelio.after11pm.data.api.models.story.SeasonApiModel
import java.util.Date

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
            previewAssetId = from.preview.assetId,
            coverAssetId = from.cover.assetId,
            seasonNumber = 0,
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

/**
 * ChapterEntity under the parameter names this mapper gives it: previewAssetId is previewId,
 * coverAssetId coverId and seasonNumber sortOrder. It hands on to ChapterEntity's constructor.
 */
private fun ChapterEntity(
    id: String,
    title: String,
    body: String,
    status: Int,
    createdDate: Date,
    previewAssetId: String,
    coverAssetId: String,
    seasonNumber: Int,
    storyId: String,
) = app.story.entity.ChapterEntity(
    id = id,
    title = title,
    body = body,
    status = status,
    createdDate = createdDate,
    previewId = previewAssetId,
    coverId = coverAssetId,
    sortOrder = seasonNumber,
    storyId = storyId,
)
