/*
 * Creates the subscription plan selector and the developers-menu row on the Robolectric
 * application context and drives them directly. The plan test checks that selection is exclusive
 * and that the listener hears each tap. The row test checks that the subtitle and switch appear
 * only when a value or listener is given.
 */
package com.veltelio.after11pm.presentation.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import app.subscription.plan.PlanItem
import billing.model.PurchaseItem
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription plan selector and the developers-menu row, inflated from their layouts. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only period and price vary. The period also forms the two labels and the "sub_<period>"
     * product id, and the other purchase fields stay fixed.
     */
    private fun plan(period: String, price: String) = PlanItem(
        "label $period", "name $period",
        PurchaseItem("sub_$period", true, "subs", null, period, price, null, null, null)
    )

    @Test
    fun tappingAPlanSelectsOnlyThatPlanAndTellsTheListener() {
        val view = SubscriptionPlansView(context, null)
        val monthly = plan("P1M", "USD 4.99")
        val yearly = plan("P1Y", "USD 29.99")
        view.setItems(listOf(monthly, yearly))
        val picked = mutableListOf<PlanItem>()
        view.setOnItemClickListener { picked += it }
        // No plan is selected until one is tapped.
        assertNull(view.getSelectedPlan())

        // The children follow setItems order, so index 1 is the yearly plan.
        val yearlyView = view.getChildAt(1)
        assertEquals("USD 29.99", yearlyView.findViewById<TextView>(R.id.tv_price).text.toString())
        yearlyView.performClick()
        assertEquals(yearly, view.getSelectedPlan())
        assertEquals(listOf(yearly), picked)
        assertTrue(yearlyView.isSelected)
        // Selecting one plan leaves the other child unselected.
        assertFalse(view.getChildAt(0).isSelected)

        // Tapping the monthly plan moves the selection and clears the yearly view's selected
        // state.
        view.getChildAt(0).performClick()
        assertEquals(monthly, view.getSelectedPlan())
        assertFalse(yearlyView.isSelected)
    }

    @Test
    fun developerRowShowsSubtitleAndSwitchOnlyWhenGiven() {
        val row = LayoutInflater.from(context).inflate(R.layout.v_developers_menu_item, null) as DeveloperItemView
        val subtitle = row.findViewById<TextView>(R.id.callerInfoView)
        val switcher = row.findViewById<SwitchCompat>(R.id.switcherView)
        // An empty subtitle hides its view with GONE, and any non-empty one shows it again.
        row.subtitle = ""
        assertEquals(View.GONE, subtitle.visibility)
        row.subtitle = "user-1"
        assertEquals(View.VISIBLE, subtitle.visibility)

        val toggles = mutableListOf<Boolean>()
        row.switcherListener = { toggles += it }
        // Once a listener is set, the switch is visible.
        assertEquals(View.VISIBLE, switcher.visibility)
        // Setting isChecked from code also reaches the listener, which records the new value once.
        switcher.isChecked = true
        assertEquals(listOf(true), toggles)
        // Clearing the listener hides the switch with GONE.
        row.switcherListener = null
        assertEquals(View.GONE, switcher.visibility)
    }
}
