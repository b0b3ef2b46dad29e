package app.mapper3

import app.bridge.BaseConverter
import app.presentation.feed.StoryListItem
import app.story.ShortStory

class ViewShortStoryMapper : BaseConverter<ShortStory, StoryListItem.Story>() {

    override fun convertElement(from: ShortStory): StoryListItem.Story {
        return mapShortStory(from)
    }

    fun mapShortStory(from: ShortStory): StoryListItem.Story {
        // isSensitive (shown as coming soon) needs the exact, case-sensitive tag "Coming Soon"; other spellings count as
        // not coming soon.
        return StoryListItem.Story(
            storyId = from.storyId,
            title = from.title,
            contentType = null,
            isPremium = from.isPremium,
            isTitleHidden = false,
            isNew = from.newContent,
            preview = from.preview,
            isSensitive = from.tags.contains("Coming Soon"),
            isCompleted = from.completed,
            episodesCount = from.episodesCount
        )
    }

}
