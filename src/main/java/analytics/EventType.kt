/*
 * Two event kinds, EVENT and IDENTIFY, that are passed to EventListener.onEvent.
 */
package analytics

enum class EventType {
    EVENT, IDENTIFY
}
