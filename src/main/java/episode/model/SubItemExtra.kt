/*
 * Groups an optional ringtone asset, media asset and media metadata reference, compared and hashed
 * by value with null allowed in every slot.
 */
package episode.model

import app.story.Asset
import app.story.AssetRef

class SubItemExtra(val ringtoneAsset : Asset?, val mediaAsset: Asset?, val mediaAssetMetadata : AssetRef?) {
    public override fun toString(): kotlin.String {
        return "SubItemExtra(ringtoneAsset=" + ringtoneAsset + ", mediaAsset=" + mediaAsset + ", mediaAssetMetadata=" + mediaAssetMetadata + ")"
    }

    /**
     * == treats two nulls as equal and a null against a value as unequal. Otherwise it defers to
     * the asset classes' own equals.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is SubItemExtra)
            return false
        val tmpOther: episode.model.SubItemExtra = other as episode.model.SubItemExtra
        if (!(this.ringtoneAsset == tmpOther.ringtoneAsset))
            return false
        if (!(this.mediaAsset == tmpOther.mediaAsset))
            return false
        if (!(this.mediaAssetMetadata == tmpOther.mediaAssetMetadata))
            return false
        return true
    }

    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        // Each null contributes 0, so an instance with all three fields null hashes to 0.
        var result: kotlin.Int = (this.ringtoneAsset?.hashCode() ?: 0)
        result = result * PRIME + (this.mediaAsset?.hashCode() ?: 0)
        result = result * PRIME + (this.mediaAssetMetadata?.hashCode() ?: 0)
        return result
    }
}
