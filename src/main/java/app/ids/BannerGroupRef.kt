/*
 * Pairs a banner id with the id of its group; both are required.
 */
package app.ids

class BannerGroupRef(
    @JvmField
    val bannerId: String,
    @JvmField
    val groupId: String
)
