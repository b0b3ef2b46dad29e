/*
 * Story list state, whose one case, Loaded, carries the items.
 */
package app.story.epoxy

sealed class StoryListState {
    class Loaded(val items: List<StoryItem>) : StoryListState()
}
