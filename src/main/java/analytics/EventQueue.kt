/*
 * Holds a blocking queue of at most 512 events, a lock and an optional listener, built from an
 * EventType.
 */
package analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue constructor(private val config: EventType) {
    private val eventQueue: ArrayBlockingQueue<Event> = ArrayBlockingQueue<Event>(512)
    private val lock = Any()

    var listener: EventListener? = null
}
