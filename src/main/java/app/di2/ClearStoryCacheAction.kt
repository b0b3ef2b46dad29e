/*
 * Clears the downloaded content of every episode of one story and then sets the story's reading
 * position to 0. All of this runs inside one runInTransaction block.
 */
package app.di2

class ClearStoryCacheAction(
    val repository: StoriesRepository,
    val storyId: String
) : () -> Unit {
    override fun invoke() {
        repository.storiesDatabase.runInTransaction {
            val story = repository.storiesDao.loadReadingItem(storyId).blockingGet()
            for (season in story.seasons) {
                for (storedEpisode in season.episodes) {
                    val episodesDao = repository.episodesDao
                    val episode = episodesDao.loadEpisode(storedEpisode.id)
                    // loadEpisode may return null; in that case only the content deletion and the
                    // reset below run for that episode.
                    episode?.navigations?.forEach { episodesDao.deleteNavigation(it.navigationItem.id) }
                    episode?.episodeItems?.forEach { episodesDao.deleteEpisodeItem(it.item.id) }
                    repository.assetsDao.deleteContent(storedEpisode.id)
                    episodesDao.resetEpisode(storedEpisode.id)
                }
            }
            // Runs after every episode has been reset, still inside the same transaction.
            repository.storiesDao.setReadingPosition(storyId, 0)
        }
    }
}
