/*
 * Screen content: a placeholder, which can be marked empty, or a list of banner sections.
 */
package app.story.epoxy

import app.presentation.feed.BannerSection

sealed class ContentState {
    class Placeholder(val isEmpty: Boolean = false) : ContentState()
    class Items(val items: List<BannerSection>) : ContentState()
}
