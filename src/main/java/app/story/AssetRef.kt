/*
 * Holds a size and a nullable path; DEFAULT has zero size and null path.
 */
package app.story

class AssetRef(
    assetId : String,
    val size: Long,
    val path: String?
) {
    companion object {
        val DEFAULT = AssetRef()
    }

    constructor() : this("", 0L, null)
}
