/*
 * Wraps one IdentityStore built from the configured storage provider; managers are shared per
 * instanceName through Factory.
 */
package identity

class IdentityManager(configuration: IdentityConfiguration) {

    internal class Factory {
        /**
         * Under the lock, a later call with the same name returns the first manager and ignores
         * its new configuration.
         */
        internal fun getInstance(configuration: IdentityConfiguration) = synchronized(lock) {
            instances[configuration.instanceName]
                ?: IdentityManager(configuration).also { instances[configuration.instanceName] = it }
        }
    }

    companion object {
        private val instances = mutableMapOf<String, IdentityManager>()
        private val lock = Any()
        internal val factory: Factory = Factory()
    }
    val store = run {
        IdentityStore(configuration.identityStorageProvider.createStorage(configuration))
    }
}
