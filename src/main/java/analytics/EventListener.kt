/*
 * Callback that receives each event together with its EventType.
 */
package analytics

interface EventListener {
    fun onEvent(type: EventType, event: Event)
}
