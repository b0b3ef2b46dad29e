/*
 * Stores long values per key in a properties file named from the given key; any existing file is
 * loaded once at construction, and every put rewrites the whole file.
 */
package app.analytics.identity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Properties

internal class FileIdentityStore(path: File?, key: String) : IdentityStore {
    private val file: File = File(path, "amplitude-identity-$key.properties")
    private val underlyingProperties: Properties = Properties()

    init {
        if (file.exists()) {
            FileInputStream(file).use { underlyingProperties.load(it) }
        }
    }

    override fun putLong(key: String, value: Long): Boolean {
        underlyingProperties.setProperty(key, value.toString())
        save()
        return true
    }

    private fun save() {
        FileOutputStream(file).use {
            underlyingProperties.store(it, null)
        }
    }

    /**
     * Missing or non-numeric values read as 0.
     */
    override fun getLong(key: String): Long = underlyingProperties.getProperty(key, "").toLongOrNull() ?: 0
}
