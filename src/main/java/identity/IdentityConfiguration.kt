/*
 * Settings passed to createStorage; instanceName is the key under which IdentityManager.Factory
 * caches managers.
 */
package identity

import java.io.File

data class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String? = null,
    val experimentApiKey: String? = null,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File? = null
)
