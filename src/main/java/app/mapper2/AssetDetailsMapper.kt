package app.mapper2

import app.bridge.BaseConverter
import app.story.Asset
import app.story.Banner
import app.story.ContentType
import billing.model.BannerWithAsset
import enums.ItemTypes

class AssetDetailsMapper(
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<BannerWithAsset, Banner>() {

    override fun convert(from: BannerWithAsset): Banner {
        return Banner(
            bannerId = from.content.id,
            episodeId = from.content.episodeId,
            storyId = from.content.storyId,
            storyGroupId = from.content.storyGroupId,
            title = from.content.title,
            // stored and domain content types correspond by position
            contentType = when (ItemTypes.index(from.content.contentType)) {
                // Ordinals 1 and 2 pick the same position in BannerContentType, and ordinal 0 or
                // any later position falls back to the first value. Reordering either enum changes
                // the result.
                1 -> BannerContentType.values()[1]
                2 -> BannerContentType.values()[2]
                else -> BannerContentType.values()[0]
            },
            isTitleHidden = from.content.isLocked,
            isSensitive = from.content.isHidden,
            preview = from.asset?.let { assetMapper.toAssetDomain(it) } ?: Asset.EMPTY,
        )
    }

}

/** The name this mapper calls BannerWithAsset's banner row by. */
private val BannerWithAsset.content get() = banner

/** The name this mapper gives the domain's content type. */
private typealias BannerContentType = ContentType
