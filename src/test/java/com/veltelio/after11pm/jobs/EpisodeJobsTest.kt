package com.veltelio.after11pm.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veltelio.after11pm.R
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EpisodeJobsTest {

    private val server = StoryServer.start(8080)

    @After
    fun tearDown() = server.stop()

    @Test
    fun explore() {
        val app = AppDriver()
        app.runUntil(what = "the feed") { "Last Train Home" in app.shownTexts() }
        app.tapText("Last Train Home")
        app.runUntil(what = "details") { app.currentDestination == R.id.storyDetailsFragment }
        app.runFor(3000)
        println("DETAILS: " + app.shownTexts())
        app.screenshot("explore-details")
        app.tapText("Episode 1 of 2")
        app.runFor(2000)
        println("PANEL: " + app.shownTexts())
        app.screenshot("explore-panel")
        app.rowOf("The Notebook").findViewById<View>(R.id.downloadView).performClick()
        app.runFor(3000)
        println("PANEL2: " + app.shownTexts())
        app.tapText("The Notebook")
        app.runFor(3000)
        println("DEST: " + app.activity.resources.getResourceEntryName(app.currentDestination!!) + " " + app.shownTexts())
        app.screenshot("explore-notes")
        val notes = app.currentFragment as com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment
        repeat(8) {
            notes.requireView().findViewById<View>(R.id.topTouchZone).performClick()
            app.runFor(1500)
            println("TAP $it: pages=${notes.viewModel.pages.map { p -> p.notes.map { n -> n.itemId } }} cur=${notes.currentPage.notes.map { n -> n.itemId }} h=${notes.viewModel.pages.map { p -> p.height }} ch=${notes.paginationHelper!!.container.height} w=${notes.paginationHelper!!.container.measuredWidth} shown=${app.shownTexts().map { it.take(12) }} dest=${app.activity.resources.getResourceEntryName(app.currentDestination!!)}")
        }
        app.screenshot("explore-notes2")
    }
}

/** The visible view showing [text]. */
fun AppDriver.findText(text: String, root: View = activity.window.decorView): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text?.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(text, root.getChildAt(i))?.let { return it }
    return null
}

/** Taps the view showing [text], or its nearest clickable ancestor, as a user does. */
fun AppDriver.tapText(text: String) {
    var view: View? = findText(text) ?: throw AssertionError("no \"$text\" shown in ${shownTexts()}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    (view ?: throw AssertionError("nothing to tap around \"$text\"")).performClick()
}

/** The list row (a RecyclerView's child) that shows [text]. */
fun AppDriver.rowOf(text: String): View {
    var view: View = findText(text) ?: throw AssertionError("no \"$text\" shown in ${shownTexts()}")
    while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as? View ?: throw AssertionError("\"$text\" is in no list")
    return view
}
