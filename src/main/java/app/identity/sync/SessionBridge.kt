/*
 * Contract for a key-based cache of JSON arrays, with per-key callbacks built by createCallback.
 */
package app.identity.sync

import org.json.JSONArray
import session.SessionEntry

interface SessionBridge {

    fun isCached(key: String): Boolean

    fun removeItem(key: String)

    fun storeArray(key: String, array: JSONArray)

    fun createCallback(key: String): (SessionEntry, Int, String) -> Unit
}
