/*
 * Keeps long values in SharedPreferences under caller-given keys.
 */
package app.prefs

import android.content.SharedPreferences
import app.analytics.identity.IdentityStore

/**
 * [IdentityStore] implementation based on [SharedPreferences].
 */
class PreferencesLongStore(private val prefs: SharedPreferences) : IdentityStore {

    override fun putLong(key: String, l: Long): Boolean {
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putLong(key, l).commit()
    }

    override fun getLong(key: String): Long {
        // A missing key reads as 0.
        return prefs.getLong(key, 0)
    }
}
