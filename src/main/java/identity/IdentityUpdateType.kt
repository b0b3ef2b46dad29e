/*
 * Initialized marks the load from storage, which IdentityStore does not write back.
 */
package identity

enum class IdentityUpdateType {

    Initialized,
    Updated
}
