/*
 * IdentityStore calls the id callbacks only for ids that changed, then onIdentityChanged.
 */
package identity

interface IdentityListener {

    fun onUserIdChanged(userId: String?)
    fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType)
    fun onDeviceIdChanged(deviceId: String?)
}
