package com.veltelio.after11pm.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.after11pm.MainActivity
import com.veltelio.after11pm.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * Starts the app the way the launcher does (the manifest's MAIN/LAUNCHER intent, or another intent)
 * and lets its main thread and its background work run together until what a test waits for shows.
 */
class AppDriver(intent: Intent? = null) {

    val controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        // The host's storage is mounted, as a device's is, so downloaded media are kept and read from the cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The app's start initialises TrueTime off the main thread: the clock is set before the run.
        Thread.getAllStackTraces().keys.filter { it.name == "TrueTime" }.forEach { it.join() }
        val app = RuntimeEnvironment.getApplication()
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    }

    /** Runs the main looper in steps of simulated time, with real time for the background threads. */
    fun runFor(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Runs until [condition] holds, failing after [timeoutMillis] of simulated time. */
    fun runUntil(timeoutMillis: Long = 20_000, what: String = "the condition", condition: () -> Boolean) {
        var spent = 0L
        while (!condition()) {
            if (spent > timeoutMillis) throw AssertionError("timed out waiting for $what")
            runFor(100)
            spent += 100
        }
        runFor(200)
    }

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    val currentDestination: Int? get() = navHost.navController.currentDestination?.id

    val currentFragment: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    /** Every text shown on screen (visible views only). */
    fun shownTexts(root: View = activity.window.decorView): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Saves what the activity shows to target/<name>.png. */
    fun screenshot(name: String, screen: Activity = activity): File {
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "target"), "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** The activity behind a driver, for tests that need FragmentActivity calls. */
val AppDriver.fragmentActivity: FragmentActivity get() = activity
