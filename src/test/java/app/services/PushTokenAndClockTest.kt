package app.services

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.clock.NtpClock
import app.content.AppBuildInfo
import app.repository.SharedPrefsUserPreferences
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.FirebaseMessaging
import com.instacart.library.truetime.TrueTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Push token (job 26) and trusted time. The token's listener is App's (a later layer), so the settings side is driven here. */
@RunWith(RobolectricTestRunner::class)
class PushTokenAndClockTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun thePushTokenIsSaved() {
        val settings = SharedPrefsUserPreferences(
            context.getSharedPreferences("push-test", Context.MODE_PRIVATE), AppBuildInfo(), NtpClock(context)
        )
        assertEquals("not ready", settings.getPushToken())

        val task = FirebaseMessaging.getInstance().token
        task.addOnCompleteListener { if (it.isSuccessful) settings.setPushToken(it.result) }
        shadowOf(Looper.getMainLooper()).idle()
        val token = task.result

        assertEquals(token, settings.getPushToken())
    }

    @Test
    fun clockFollowsTrueTimeOnceInitialised() {
        val clock = NtpClock(context)
        assertTrue(Math.abs(clock.now().time - System.currentTimeMillis()) < 5_000)

        TrueTime.build().initialize()
        val start = clock.now().time
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))

        assertEquals(30_000L, clock.now().time - start)
    }
}
