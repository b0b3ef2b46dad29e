/*
 * Copies device and user ids from identity change callbacks into the shared IdentityState.
 */
package app.identity.sync

import core.IdentityState
import identity.Identity
import identity.IdentityChangeListener
import identity.IdentityUpdateType

class IdentityListener(private val state: IdentityState) : IdentityChangeListener {

    override fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType) {
        // Only an Initialized update writes both ids, device id first; other update types are
        // ignored here.
        if (updateType == IdentityUpdateType.Initialized) {
            state.updateDeviceId(identity.deviceId)
            state.updateUserId(identity.userId)
        }
    }

    /**
     * A null user id is passed on unchanged.
     */
    override fun onUserIdChanged(userId: String?) {
        state.updateUserId(userId)
    }

    override fun onDeviceIdChanged(deviceId: String?) {
        state.updateDeviceId(deviceId)
    }
}
