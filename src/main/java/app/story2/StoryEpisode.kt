package app.story2

/**
 * A story's episode under the name the story-invalidated handler gives it: the reference it reads
 * may hold none.
 */
typealias StoryEpisode = Episode?
