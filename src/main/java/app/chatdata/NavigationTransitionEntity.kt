package app.chatdata

/**
 * Reassigning any var field changes hashCode, breaking lookups in hashed collections.
 */
data class NavigationTransitionEntity (
    var id: String,
    val navigationType: Int,
    var destinationId: String,
    var navigationItemId: String,
)
