/*
 * Each test binds one left-message model into a real RecyclerView through a SimpleEpoxyController,
 * then inspects the first row's views. The model's typing and effects flags decide which of the
 * message, typing animation and effect indicator are shown, and the effect click handler is
 * reached by clicking the row.
 */
package app.chat.epoxy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.veltelio.after11pm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Chat bubble rows shown through an Epoxy controller on a RecyclerView, as the chat list shows them. */
@RunWith(RobolectricTestRunner::class)
class ChatBubbleModelsTest {

    /**
     * The adapter creates and binds no rows until the list is measured and laid out, so an exact
     * 1080 by 1920 pass is run before the first child is read.
     */
    private fun show(model: Any): View {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val controller = SimpleEpoxyController()
        list.adapter = controller.adapter
        // The argument must be an Epoxy model, or this cast throws.
        controller.setModels(listOf(model as EpoxyModel<*>))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    /**
     * Reads a child TextView's text as a plain string for comparison.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun typingHidesTheTextAndTheEffectsIndicator() {
        // Epoxy models need an id before a controller takes them, which is why each model here
        // gets one.
        val row = show(LeftMessageEpoxyModel().id("m").message("hi").typing(true).hasEffects(true))
        assertEquals(View.GONE, row.findViewById<View>(R.id.messageView).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.typingAnimationView).visibility)
        // Typing wins over effects: the indicator stays hidden even though hasEffects is true.
        assertEquals(View.GONE, row.findViewById<View>(R.id.effectIndicatorView).visibility)
    }

    @Test
    fun messageWithEffectsShowsTheIndicatorAndReplaysTheEffectsOnTap() {
        var replayed = false
        val row = show(LeftMessageEpoxyModel().id("m").message("hi").typing(false).hasEffects(true).onEffectClick { replayed = true })
        assertEquals("hi", row.text(R.id.messageView))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.effectIndicatorView).visibility)
        // The click goes to the row's root view itself, and that alone must reach the
        // onEffectClick handler.
        row.performClick()
        assertTrue(replayed)
    }
}
