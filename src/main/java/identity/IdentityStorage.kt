/*
 * Backing store for the ids; IdentityStore reads it once at start and writes back only changed
 * ids.
 */
package identity

interface IdentityStorage {

    fun setDeviceId(deviceId: String?)
    fun setUserId(userId: String?)
    fun getIdentity(): Identity

}
