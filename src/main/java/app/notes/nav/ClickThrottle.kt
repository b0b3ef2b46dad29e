package app.notes.nav

import android.os.SystemClock

/**
 * Runs an action only if more than [thresholdMillis] (500 ms when not set)
 * have passed since the last time an action was run.
 */
class ClickThrottle(private val thresholdMillis: Long? = null) {

    private var lastClickTime: Long = 0

    /** throttle, under the name the callers use. */
    fun execute(action: () -> Unit) = throttle(action)

    fun throttle(action: () -> Unit) {

        val elapsedRealtime = SystemClock.elapsedRealtime()

        if (elapsedRealtime - lastClickTime > (thresholdMillis ?: 500)) {

            action()
            // Stamped after the action returns, so a slow action lengthens the window and a
            // throwing action is not counted.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * The name the notes next-page click runs its action by.
     */
    fun launch(action: () -> Unit) = execute(action)
}
