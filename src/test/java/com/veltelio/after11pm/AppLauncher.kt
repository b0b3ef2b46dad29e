package com.veltelio.after11pm

import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.BindException

/**
 * The program's start on its host: the story server stand-in on this machine (where the app's base
 * URL points), MainActivity from the manifest's launcher intent, the splash registering the user, then
 * the feed. Saves target/launch-splash.png and target/launch-feed.png.
 *
 *     MAVEN_OPTS=-Xmx6g mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
        try {
            val app = AppDriver()
            app.runFor(300)
            app.screenshot("launch-splash")
            app.runUntil(what = "the feed") { app.currentDestination == R.id.feedFragment }
            app.runFor(3_000)
            app.screenshot("launch-feed")
            println("launch: reached ${app.activity.resources.getResourceEntryName(app.currentDestination!!)}; shown: ${app.shownTexts()}")
        } finally {
            server?.stop()
        }
    }
}
