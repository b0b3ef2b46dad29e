/*
 * Wraps one ShortStory as an entry in the story list.
 */
package app.story.epoxy

import app.story.ShortStory

class StoryItem(
    val story: ShortStory
)
