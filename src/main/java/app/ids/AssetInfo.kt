/*
 * Holds an asset's required id and a name that may be null.
 */
package app.ids

class AssetInfo(
    @JvmField
    val assetName: String?,
    @JvmField
    val assetId: String
)
