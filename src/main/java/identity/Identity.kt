/*
 * Nullable user and device ids; IdentityStore compares instances by value to detect changes.
 */
package identity

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null
)
