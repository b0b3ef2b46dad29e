package app.clock

import android.content.Context
import java.util.Date
import app.time.TimeProvider
import com.instacart.library.truetime.TrueTime

class NtpClock(context: Context) : TimeProvider {

    // Uses the cached SNTP time when it is available, otherwise the device clock.
    override fun now(): Date {
        return if (TrueTime.isInitialized()) {
            TrueTime.now()
        } else {
            Date()
        }
    }

}
