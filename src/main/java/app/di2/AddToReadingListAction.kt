/*
 * Saves the story id with the repository's current time as a reading-list entry when invoked.
 */
package app.di2

import app.story.entity.StoryAddedEntity

class AddToReadingListAction(
    val repository: StoriesRepository,
    val storyId: String
) : () -> Unit {
    override fun invoke() {
        repository.readingListDao.saveTag(StoryAddedEntity(storyId, repository.timeProvider.now()))
    }
}
