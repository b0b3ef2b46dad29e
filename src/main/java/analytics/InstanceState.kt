/*
 * Per-client state: an insertion-ordered map that accepts null keys and values, with its own lock.
 */
package analytics

class InstanceState {
    private val lock = Any()
    private val entries = LinkedHashMap<String?, Any?>()
}
