package app.ids

/**
 * Only assetId is required; assetName may be null.
 */
class AssetInfo(
    val assetName: String?,
    val assetId: String
)
