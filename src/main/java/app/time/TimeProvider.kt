package app.time

import java.util.Date

interface TimeProvider {
    fun now(): Date

    /** now(), under the name the notification worker calls. */
    fun currentDate(): Date = now()
}
