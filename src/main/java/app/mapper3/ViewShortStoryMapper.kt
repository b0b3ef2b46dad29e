package app.mapper3

import app.bridge.BaseConverter
import app.presentation.feed.StoryListItem
import app.story.ShortStory

class ViewShortStoryMapper : BaseConverter<ShortStory?, StoryListItem.Story?>() {

    override fun convertElement(from: ShortStory?): StoryListItem.Story {
        // A null story throws NullPointerException here.
        return mapShortStory(from!!)
    }

    private fun mapShortStory(from: ShortStory): StoryListItem.Story {
        // isComingSoon needs the exact, case-sensitive tag "Coming Soon"; other spellings count as
        // not coming soon.
        return StoryListItem.Story(
            id = from.storyId,
            title = from.title,
            episodesCount = from.episodesCount,
            isFinished = from.completed,
            hasNewContent = from.newContent,
            hasDownloadedContent = from.hasDownloadedContent,
            preview = from.preview,
            isComingSoon = from.tags.contains("Coming Soon")
        )
    }

}
