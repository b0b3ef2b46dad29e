package app.clock

import android.content.Context
import android.os.SystemClock
import java.util.Date
import app.time.TimeProvider
import xh.b_2

class NtpClock(context: Context) : TimeProvider {

    // Uses the cached SNTP time when it is available, otherwise the device clock.
    override fun now(): Date {
        val cache = b_2.b
        val initialized = cache.a()
        return if (initialized) {
            if (!cache.a()) {
                throw IllegalStateException("You need to call init() on TrueTime at least once.")
            }
            val cachedSntpTime = if (cache.a()) cache.b.get() else 0L
            // A zero is treated as missing and throws instead of producing a wrong date.
            if (cachedSntpTime == 0L) {
                throw RuntimeException("expected SNTP time from last boot to be cached. couldn't find it.")
            }
            val cachedDeviceTime = if (cache.a()) cache.a.get() else 0L
            if (cachedDeviceTime == 0L) {
                throw RuntimeException("expected device time from last boot to be cached. couldn't find it.")
            }
            // Moves the cached SNTP time forward by uptime since caching: SNTP 1,000,000 cached at
            // uptime 5,000, now uptime 8,000, gives 1,003,000.
            Date(SystemClock.elapsedRealtime() - cachedDeviceTime + cachedSntpTime)
        } else {
            Date()
        }
    }

}
