/*
 * Turns a story list row into a ShortStory by copying the stored story's fields and choosing a
 * cover image. Private helpers rename the parameters to the ShortStory constructor's names and
 * expose the stored flags and preview assets under the names this mapper uses.
 */
package app.mapper2

import app.bridge.BaseConverter
import relation.StoryListItem as StoryWithAssets
import app.story.Asset
import app.story.ShortStory
import app.story.entity.StoryEntity
import java.util.Date

class ContentMapper(private val assetMapper: AssetDomainMapper): BaseConverter<StoryWithAssets, ShortStory>(){
    /**
     * The cover is the story's preview when there is one, otherwise its season preview, otherwise
     * Asset.EMPTY; both previews go through toAssetDomain. isCommingSoon is true only when tags
     * contains the exact string "Coming Soon", so a tag such as "coming soon" leaves it false
     * while still appearing in tags. The season and episode counts go through toInt().
     */
    override fun convertElement(from: StoryWithAssets): ShortStory {
        return ShortStory(
            itemId = from.story.id,
            itemCreatedDate = from.story.createdDate,
            itemTitle = from.story.title,
            seasonsCount = from.story.seasonsCount.toInt(),
            episodesCount = from.story.episodesCount.toInt(),
            isEnded = from.story.isEnded,
            isPremium = from.story.isPremium,
            isSensitive = from.story.isSensitive,
            isCompleted = from.story.isCompleted,
            isNew = from.story.isNew,
            isCommingSoon = from.story.tags.contains("Coming Soon"),
            status = from.story.status,
            tags = from.story.tags,
            hasDownloadedContent = from.hasDownloadedContent,
            cover = from.cover?.let(assetMapper::toAssetDomain) ?: from.fallbackCover?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY
        )
    }
}

/**
 * ShortStory under the parameter names this mapper gives it: itemId is storyId, itemCreatedDate
 * createdDate, itemTitle title, isCompleted completed, isNew newContent, isCommingSoon comingSoon
 * and cover preview. It hands on to ShortStory's constructor.
 */
private fun ShortStory(
    itemId: String,
    itemCreatedDate: Date,
    itemTitle: String,
    seasonsCount: Int,
    episodesCount: Int,
    isEnded: Boolean,
    isPremium: Boolean,
    isSensitive: Boolean,
    isCompleted: Boolean,
    isNew: Boolean,
    isCommingSoon: Boolean,
    status: Int,
    tags: List<String>,
    hasDownloadedContent: Boolean,
    cover: Asset,
) = app.story.ShortStory(
    storyId = itemId,
    createdDate = itemCreatedDate,
    title = itemTitle,
    seasonsCount = seasonsCount,
    episodesCount = episodesCount,
    isEnded = isEnded,
    isPremium = isPremium,
    isSensitive = isSensitive,
    completed = isCompleted,
    newContent = isNew,
    comingSoon = isCommingSoon,
    status = status,
    tags = tags,
    hasDownloadedContent = hasDownloadedContent,
    preview = cover,
)

/** The names this mapper calls the stored story's flags and the story's preview assets by. */
private val StoryEntity.isCompleted get() = completed
private val StoryEntity.isNew get() = newContent
private val StoryWithAssets.cover get() = preview
private val StoryWithAssets.fallbackCover get() = seasonPreview
