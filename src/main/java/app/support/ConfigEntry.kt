/*
 * Builds configuration entries from a JSON object and collects them in a set shared through the
 * companion. For every top-level key whose value is an object, parseEntries splits its "k" string
 * on commas into the values list and keeps "v" as the value. The key and values accessors, like
 * the set getter, return null when ga.a_2.b returns true, and they pass any thrown exception to
 * ga.a_2.a before returning null.
 */
package app.support

import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

class ConfigEntry private constructor(key: String, values: List<String>, value: String) {
    private val key: String
    private val values: List<String>
    val value: String

    init {
        this.key = key
        this.values = values
        this.value = value
    }

    fun key(): String? {
        if (ga.a_2.b(this)) {
            return null
        }
        try {
            return this.key
        } catch (e: Throwable) {
            ga.a_2.a(e, this)
            return null
        }
    }

    fun getValues(): List<String>? {
        if (ga.a_2.b(this)) {
            return null
        }
        try {
            // Returns a fresh list, so changes made by a caller never reach the entry's own list.
            return ArrayList(values)
        } catch (e: Throwable) {
            ga.a_2.a(e, this)
            return null
        }
    }

    companion object {
        /**
         * Entries do not override equals, so the set compares them by identity, and parsing the
         * same JSON twice adds a second copy of each entry.
         */
        val listeners: MutableSet<ConfigEntry>? = CopyOnWriteArraySet()
            get() {
                if (ga.a_2.b(ConfigEntry::class.java)) {
                    return null
                }
                try {
                    return field
                } catch (e: Throwable) {
                    ga.a_2.a(e, ConfigEntry::class.java)
                    return null
                }
            }

        fun parseEntries(jsonObject: JSONObject) {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val obj = jsonObject.optJSONObject(key)
                if (obj != null) {
                    val jsonKey = obj.optString("k")
                    val jsonValue = obj.optString("v")
                    // Objects whose "k" is missing or empty are skipped. A missing "v" is stored
                    // as an empty value.
                    if (!jsonKey.isEmpty()) {
                        listeners!!.add(ConfigEntry(key, jsonKey.split(","), jsonValue))
                    }
                }
            }
        }
    }
}
