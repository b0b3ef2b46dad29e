package com.veltelio.after11pm.presentation.story

import android.os.Bundle
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.story.listeners.StoryDetailsFragmentArgs
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import com.veltelio.after11pm.presentation.story.view.FentaRioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryDetailsRulesTest {

    @Test
    fun detailsArgumentsFallBackOnlyWhenAKeyIsAbsent() {
        val absent = StoryDetailsFragmentArgs.fromBundle(Bundle())
        assertEquals("\"\"", absent.storyId)
        assertEquals("null", absent.episodeId)
        assertEquals(EpisodeAction.None, absent.episodeAction)

        val given = StoryDetailsFragmentArgs.fromBundle(Bundle().apply {
            putString("storyId", "s1")
            putString("episodeId", null)
            putSerializable("episodeAction", EpisodeAction.Select)
        })
        assertEquals("s1", given.storyId)
        assertNull(given.episodeId)
        assertEquals(EpisodeAction.Select, given.episodeAction)
    }

    @Test(expected = IllegalArgumentException::class)
    fun detailsArgumentsRefuseANullStoryId() {
        StoryDetailsFragmentArgs.fromBundle(Bundle().apply { putString("storyId", null) })
    }

    @Test
    fun episodesButtonKeepsItsTextInStepAndPassesClicksOn() {
        val button = FentaRioButton(RuntimeEnvironment.getApplication(), null)
        val text = button.findViewById<TextView>(R.id.textView)
        var clicks = 0
        button.setOnClickListener { clicks++ }

        button.isEnabled = false
        assertFalse(text.isEnabled)
        button.isEnabled = true
        assertTrue(text.isEnabled)
        text.performClick()
        assertEquals(1, clicks)
    }
}
