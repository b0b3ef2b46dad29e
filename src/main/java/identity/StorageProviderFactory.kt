package identity

class StorageProviderFactory(
    private val type: Int
) : IdentityStorageProvider {
    /**
     * Each call builds a new storage instance; nothing is cached here.
     */
    override fun createStorage(configuration: IdentityConfiguration): IdentityStorage {
        // 0 selects file storage, any other value keeps the identity in memory
        return when (type) {
            0 -> {
                FileIdentityStorage(configuration)
            }
            else -> {
                MemoryIdentityStorage()
            }
        }
    }
}
