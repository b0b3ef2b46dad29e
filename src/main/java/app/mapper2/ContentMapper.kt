package app.mapper2

import app.bridge.BaseConverter
import app.relations.StoryWithAssets
import app.story.Asset
import app.story.ShortStory

class ContentMapper(private val assetMapper: AssetDomainMapper): BaseConverter<StoryWithAssets, ShortStory>(){
    override fun convertElement(from: StoryWithAssets): ShortStory {
        // Cover falls back to fallbackCover, then Asset.EMPTY; "coming soon" needs the exact
        // case-sensitive tag "Coming Soon".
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
