package app.services

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.clock.NtpClock
import com.instacart.library.truetime.TrueTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Trusted time: the clock the user update and the analytics events read follows TrueTime once it is initialised. */
@RunWith(RobolectricTestRunner::class)
class ClockTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun clockFollowsTrueTimeOnceInitialised() {
        // The app's start initialises TrueTime off the main thread; its request is over first.
        Thread.getAllStackTraces().keys.filter { it.name == "TrueTime" }.forEach { it.join() }
        val clock = NtpClock(context)
        assertTrue(Math.abs(clock.now().time - System.currentTimeMillis()) < 5_000)

        TrueTime.build().initialize()
        val start = clock.now().time
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))

        assertEquals(30_000L, clock.now().time - start)
    }
}
