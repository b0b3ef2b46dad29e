package com.veltelio.after11pm.presentation.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.feed.navigation.ActionFeedFragmentToStoryDetailsFragment
import app.feed.navigation.ActionFeedFragmentToStoryGroupFragment
import app.feed.navigation.StoryGroupFragmentArgs
import app.feed.navigation.StoryGroupToDetailsAction
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's navigation graph as NavInflater reads it, against the ids and arguments the Directions use. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    private fun graph(): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        return NavInflater(activity, provider).inflate(R.navigation.nav_graph)
    }

    @Test
    fun graphHoldsEveryDestinationAndEveryActionTheCodeNames() {
        val graph = graph()
        val destinations = graph.toList()
        val actionIds = R.id::class.java.fields.filter { Regex("action_[a-zA-Z]+Fragment_.*").matches(it.name) }.map { it.getInt(null) }

        assertEquals(R.id.splashFragment, graph.startDestinationId)
        assertEquals(21, destinations.size)
        assertEquals(51, actionIds.size)
        actionIds.forEach { id ->
            assertNotNull(R.id::class.java.fields.first { it.getInt(null) == id }.name,
                destinations.firstNotNullOfOrNull { it.getAction(id) })
        }
    }

    @Test
    fun feedDirectionsLeadToTheirDestinationsWithTheArgumentsTheyCarry() {
        val graph = graph()
        val feed = graph.findNode(R.id.feedFragment)!!
        val toGroup = ActionFeedFragmentToStoryGroupFragment("g1", "Drama")
        val toDetails = ActionFeedFragmentToStoryDetailsFragment("s1", null, EpisodeAction.Select)

        assertEquals(R.id.storyGroupFragment, feed.getAction(toGroup.actionId)!!.destinationId)
        assertEquals(R.id.storyDetailsFragment, feed.getAction(toDetails.actionId)!!.destinationId)
        assertEquals(StoryGroupFragmentArgs("g1", "Drama"), StoryGroupFragmentArgs.fromBundle(toGroup.arguments))
        // Arguments the action leaves out take the graph's defaults: the details screen's action is None.
        val details = graph.findNode(R.id.storyDetailsFragment)!!
        assertEquals(EpisodeAction.None, details.arguments["episodeAction"]!!.defaultValue)
        assertEquals(R.id.storyDetailsFragment,
            graph.findNode(R.id.storyGroupFragment)!!.getAction(StoryGroupToDetailsAction("s1").actionId)!!.destinationId)
    }
}
