/*
 * Builds a SubItemExtra from a stored AssetPair by converting its ringtone asset, media asset and
 * media asset metadata through the two injected mappers.
 */
package app.mapper2

import app.bridge.BaseConverter
import episode.model.SubItemExtra
import relation.AssetPair

class AssetPairMapper(
    private val assetMapper: AssetDomainMapper,
    private val assetMetadataMapper: ChoiceMapper,
) : BaseConverter<AssetPair, SubItemExtra>() {

    override fun convert(from: AssetPair): SubItemExtra {
        // A null part stays null here; no Asset.EMPTY default is used, unlike in
        // ChatMessageMapper.
        val ringtoneAsset = from.ringtoneAsset?.let { assetMapper.toAssetDomain(it) }
        val mediaAsset = from.mediaAsset?.let { assetMapper.toAssetDomain(it) }
        val mediaAssetMetadata = from.mediaAssetMetadata?.let { assetMetadataMapper.toChoice(it) }

        return SubItemExtra(
            ringtoneAsset = ringtoneAsset,
            mediaAsset = mediaAsset,
            mediaAssetMetadata = mediaAssetMetadata
        )
    }
}
