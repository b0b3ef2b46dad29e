package app.ui

/**
 * A screen of the main flow: its destination id, and the opening of the subscription screen
 * (BaseNavFragment's navigateToSubscription); the settings status row's click listener holds the
 * settings screen as one.
 */
interface MainFlowFragment {
    val fragmentId: Int

    fun navigateToSubscription()
}
