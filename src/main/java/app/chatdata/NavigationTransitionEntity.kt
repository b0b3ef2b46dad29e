/*
 * Data class whose navigationType is fixed while id, destinationId and navigationItemId can be
 * reassigned.
 */
package app.chatdata

data class NavigationTransitionEntity (
    @JvmField
    var id: String,
    @JvmField
    val navigationType: Int,
    @JvmField
    var destinationId: String,
    @JvmField
    var navigationItemId: String,
)
