/*
 * Keeps the ids only in fields, so they last as long as this object; getIdentity builds a new
 * Identity on each call.
 */
package identity

class MemoryIdentityStorage : IdentityStorage {

    private var userId: String? = null
    private var deviceId: String? = null
    override fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun getIdentity(): Identity {
        return Identity(userId, deviceId)
    }

}
