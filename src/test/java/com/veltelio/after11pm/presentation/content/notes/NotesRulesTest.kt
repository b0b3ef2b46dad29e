/*
 * Checks two rules from the notes screen. NotesContainerView.createTextView sets a typeface
 * according to the kind of ChatMessageItem. ClickThrottle runs an action only when enough of the
 * main looper's time has passed since the last run. Both tests use Robolectric's main looper
 * clock, which only moves when the test idles it.
 */
package com.veltelio.after11pm.presentation.content.notes

import android.graphics.Typeface
import android.os.Looper
import app.notes.nav.ClickThrottle
import app.chatmessage.ChatMessageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Rules of the notes screen's pieces: text styles and the click throttle. */
@RunWith(RobolectricTestRunner::class)
class NotesRulesTest {

    /**
     * The container is built with animateLayoutChanges enabled, taken from the attribute set.
     */
    private fun container() = NotesContainerView(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().addAttribute(android.R.attr.animateLayoutChanges, "true").build()
    )

    @Test
    fun eachNoteKindGetsItsOwnTextStyle() {
        val container = container()
        // Note → bold, Sequence → italic, Message → no style.
        val bold = container.createTextView(ChatMessageItem.Note("1", "Dark", false, null))
        val italic = container.createTextView(ChatMessageItem.Sequence("2", "Haunted", false, null))
        val regular = container.createTextView(ChatMessageItem.Message("3", "Plain", false, null))

        assertEquals("Dark", bold.text.toString())
        assertEquals(Typeface.BOLD, bold.typeface.style)
        assertEquals(Typeface.ITALIC, italic.typeface.style)
        assertEquals("Plain", regular.text.toString())
        // The plain message's view may have no typeface, so null counts as normal.
        assertEquals(Typeface.NORMAL, regular.typeface?.style ?: Typeface.NORMAL)
    }

    @Test
    fun throttleDropsClicksWithinHalfASecond() {
        val throttle = ClickThrottle()
        var runs = 0
        // The clock is moved one second forward before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        throttle.execute { runs++ }
        // This call comes at the same instant as the previous one, so it is dropped and runs stays
        // at 1.
        throttle.execute { runs++ }
        assertEquals(1, runs)

        // 501 ms is just over the half-second window, so the next call runs and runs becomes 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501))
        throttle.execute { runs++ }
        assertEquals(2, runs)
    }
}
