package app.analytics.identity

/**
 * Key-value store of long values tied to one user identity.
 */
interface IdentityStore {

    /**
     * Store a key-value pair that is associated with a user identity
     * @param key the key to be associated with the value
     */
    fun putLong(key: String, value: Long): Boolean

    /**
     * Read a value stored in a key-value pair
     * @param key the key to associated with the value to be retrieved
     * @return the value associated with the key
     */
    fun getLong(key: String): Long
}
