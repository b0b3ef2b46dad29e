package app.mapper2

import app.bridge.BaseConverter
import relation.StoryListItem as StoryWithAssets
import app.story.Asset
import app.story.ShortStory

class ContentMapper(private val assetMapper: AssetDomainMapper): BaseConverter<StoryWithAssets, ShortStory>(){
    override fun convertElement(from: StoryWithAssets): ShortStory {
        // Cover falls back to fallbackCover, then Asset.EMPTY; "coming soon" needs the exact
        // case-sensitive tag "Coming Soon".
        return ShortStory(
            storyId = from.story.id,
            createdDate = from.story.createdDate,
            title = from.story.title,
            seasonsCount = from.story.seasonsCount.toInt(),
            episodesCount = from.story.episodesCount.toInt(),
            isEnded = from.story.isEnded,
            isPremium = from.story.isPremium,
            isSensitive = from.story.isSensitive,
            completed = from.story.completed,
            newContent = from.story.newContent,
            comingSoon = from.story.tags.contains("Coming Soon"),
            status = from.story.status,
            tags = from.story.tags,
            hasDownloadedContent = from.hasDownloadedContent,
            preview = from.preview?.let(assetMapper::toAssetDomain) ?: from.seasonPreview?.let(assetMapper::toAssetDomain) ?: Asset.EMPTY
        )
    }
}
