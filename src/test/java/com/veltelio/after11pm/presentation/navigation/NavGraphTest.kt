/*
 * Starts the app through AppDriver and checks the navigation graph its nav host holds. The graph
 * must start at the splash, hold 21 destinations, and resolve each of the 51 R.id fields named
 * like an action on some destination.
 */
package com.veltelio.after11pm.presentation.navigation

import com.veltelio.after11pm.R
import com.veltelio.after11pm.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's navigation graph as MainActivity's nav host reads it, against the action ids the code names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NavGraphTest {

    @Test
    fun graphHoldsEveryDestinationAndEveryActionTheCodeNames() {
        val graph = AppDriver().navHost.navController.graph
        val destinations = graph.toList()
        // Only ids named action_<letters>Fragment_ followed by anything are counted. A field with
        // another name is skipped, even if it is an action.
        val actionIds = R.id::class.java.fields.filter { Regex("action_[a-zA-Z]+Fragment_.*").matches(it.name) }.map { it.getInt(null) }

        assertEquals(R.id.splashFragment, graph.startDestinationId)
        // Both counts are fixed, so adding a destination or a matching action id means updating
        // them.
        assertEquals(21, destinations.size)
        assertEquals(51, actionIds.size)
        actionIds.forEach { id ->
            assertNotNull(R.id::class.java.fields.first { it.getInt(null) == id }.name,
                destinations.firstNotNullOfOrNull { it.getAction(id) })
        }
    }
}
