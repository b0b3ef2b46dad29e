package app.time

import java.util.Date

interface TimeProvider {
    fun now(): Date
}
