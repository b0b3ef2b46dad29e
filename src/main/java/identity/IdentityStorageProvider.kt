/*
 * Builds the IdentityStorage that IdentityManager wraps in an IdentityStore.
 */
package identity

interface IdentityStorageProvider {

    fun createStorage(configuration: IdentityConfiguration): IdentityStorage
}
