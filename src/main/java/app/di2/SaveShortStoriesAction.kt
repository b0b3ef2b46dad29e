/*
 * Saves a list of short stories under one story id by handing both to repository.saveShortStories,
 * with no transaction of its own.
 */
package app.di2

import com.veltelio.after11pm.data.api.models.feed.ShortStoryApiModel

class SaveShortStoriesAction(
    val repository: StoriesRepository,
    val storyId: String,
    val shortStories: List<ShortStoryApiModel>
) : () -> Unit {
    override fun invoke() {
        repository.saveShortStories(storyId, shortStories)
    }
}
