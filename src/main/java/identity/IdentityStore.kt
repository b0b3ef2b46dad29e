/*
 * Holds the current Identity behind a fair read-write lock and loads it from storage once on
 * construction. updateIdentity swaps the value under the write lock. On updates that are not the
 * initial load, it writes changed ids back to storage. It then notifies a copy of the listeners
 * outside both locks.
 */
package identity

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

class IdentityStore(private val storage: IdentityStorage) {
    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()
    var initialized = false
        private set
    private val listenersLock = Any()
    private val listeners = mutableSetOf<IdentityListener>()

    init {
       // Runs with Initialized, so the loaded ids mark the store initialized but are not written
       // back; no listener is registered yet.
       updateIdentity(storage.getIdentity(), IdentityUpdateType.Initialized)
    }

    fun getIdentity(): Identity {
        return lock.read {
           identity
        }
    }

    fun addIdentityListener(listener: IdentityListener) {
        synchronized(listenersLock) {
            listeners.add(listener)
        }
    }

    fun removeIdentityListener(listener: IdentityListener) {
        synchronized(listenersLock) {
            listeners.remove(listener)
        }
    }

    fun updateIdentity(identity: Identity, updateType: IdentityUpdateType) {
        val oldIdentity = getIdentity()
        val readLock = lock.readLock()
        // ReentrantReadWriteLock cannot upgrade a read lock, so the read holds are dropped first;
        // e.g. two read holds give 2, released here and retaken later.
        val readLockCount = when {
            lock.writeHoldCount == 0 -> lock.readHoldCount
            else -> 0
        }
        repeat(readLockCount) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            this.identity = identity
            if (updateType == IdentityUpdateType.Initialized) {
                initialized = true
            }
        } finally {
            // Read locks are retaken before the write lock is released, which the lock allows,
            // restoring the caller's hold count.
            repeat(readLockCount) { readLock.lock() }
            writeLock.unlock()
        }
        if (identity != oldIdentity) {
            // A copy is taken so that callbacks may add or remove listeners without affecting this
            // loop.
            val listeners =  synchronized(listenersLock) {
                 listeners.toSet()
            }

            if (updateType != IdentityUpdateType.Initialized) {
                if (identity.userId != oldIdentity.userId) {
                    storage.setUserId(identity.userId)
                }
                if (identity.deviceId !=  oldIdentity.deviceId) {
                    storage.setDeviceId(identity.deviceId)
                }
            }
            listeners.forEach{ listener ->
                if (identity.userId !=  oldIdentity.userId) {
                    listener.onUserIdChanged(identity.userId)
                }
                if (identity.deviceId !=  oldIdentity.deviceId) {
                    listener.onDeviceIdChanged(identity.deviceId)
                }
                listener.onIdentityChanged(identity, updateType)
            }

        }
    }
}
