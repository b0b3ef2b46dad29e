package app.ids

/**
 * Plain class, so two refs with equal ids are still unequal.
 */
class BannerGroupRef(
    val bannerId: String,
    val groupId: String
)
