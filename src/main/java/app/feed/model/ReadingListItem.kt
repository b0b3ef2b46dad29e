package app.feed.model

/**
 * A story of the reading list as the reading-list screen reads it: selected (also isSelected) is
 * whether it is picked for removal in edit mode. ShortStoryModel is one, with its bookmark flag.
 */
abstract class ReadingListItem(@JvmField val selected: Boolean) {
    val isSelected: Boolean
        get() = selected
}
