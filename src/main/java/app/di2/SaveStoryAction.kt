/*
 * Writes a full story from the API in one transaction: the story row, its seasons and their
 * episodes, plus each episode's notifications. A story that is already stored keeps the reader's
 * fields. An episode that is already stored is rewritten only when its modificationDate has
 * changed, and it keeps its reading progress. Seasons and episodes get their order by sorting on
 * the number in their titles.
 */
package app.di2

import com.veltelio.after11pm.data.api.models.story.StoryApiModel

class SaveStoryAction(
    val repository: StoriesRepository,
    val story: StoryApiModel
) : () -> Unit {
    override fun invoke() {
        repository.storiesDatabase.runInTransaction {
            val entity = repository.storyEntityMapper.map(story)
            // This lookup decides between insert and update; the mapped entity is built from the
            // API data either way.
            val stored = repository.storiesDao.findReading(story.storyId)
            if (stored == null) {
                repository.storiesDao.saveReading(entity)
            } else {
                // What the reader did with the story stays as stored.
                repository.storiesDao.updateReading(
                    entity.copy(
                        seasonPreviewId = stored.seasonPreviewId,
                        currentSeasonId = stored.currentSeasonId,
                        currentEpisodeId = stored.currentEpisodeId,
                        pendingUpdate = stored.pendingUpdate,
                        newContent = stored.newContent,
                        completed = stored.completed
                    )
                )
            }
            // The story preview is optional here, while the season preview and cover below are
            // always passed on.
            story.preview?.let { repository.assetsDao.removeContent(repository.assetEntityMapper.toAsset(it)) }

            // Seasons and episodes are numbered by the digits in their titles.
            story.seasons.sortedWith(SeasonNumberComparator<Any>()).forEachIndexed { seasonIndex, season ->
                val seasonEntity = repository.seasonEntityMapper.map(season)
                // sortOrder is the zero-based index after sorting, not the number in the title:
                // seasons titled "Season 3" and "Season 1" get 1 and 0.
                seasonEntity.sortOrder = seasonIndex
                seasonEntity.storyId = story.storyId
                repository.seasonsDao.saveDraft(seasonEntity)
                repository.assetsDao.removeContent(repository.assetEntityMapper.toAsset(season.preview))
                repository.assetsDao.removeContent(repository.assetEntityMapper.toAsset(season.cover))

                season.episodes.sortedWith(EpisodeNumberComparator<Any>()).forEachIndexed { episodeIndex, episode ->
                    val episodeEntity = repository.episodeEntityMapper.map(episode)
                    // seasonId comes from the API season, not from the season entity saved above.
                    episodeEntity.seasonId = season.id
                    episodeEntity.storyId = story.storyId
                    // The same zero-based rule applies: titles "Bonus", "Ep 10" and "Ep 2" sort as
                    // Bonus 0, Ep 2 1 and Ep 10 2, because a title without digits sorts first.
                    episodeEntity.episodeNumber = episodeIndex
                    // Reading progress stays as stored; a changed episode must be downloaded again.
                    val storedEpisode = repository.episodesDao.loadEpisode(episode.id)?.episode
                    // A stored episode the server has not changed is left as it is: its row is
                    // written with INSERT OR REPLACE, and the replaced row's downloaded items
                    // (chats, notes, navigation) go with it through their cascading foreign keys.
                    if (storedEpisode == null || storedEpisode.modificationDate != episodeEntity.modificationDate) {
                        // An unchanged modificationDate skips this write entirely, so other mapped
                        // fields that differ are not stored either.
                        repository.episodesDao.saveEpisode(
                            if (storedEpisode == null) episodeEntity
                            else episodeEntity.copy(
                                startReadingTimestamp = storedEpisode.startReadingTimestamp,
                                currentEpisodeItem = storedEpisode.currentEpisodeItem,
                                currentEpisodeContentItem = storedEpisode.currentEpisodeContentItem,
                                currentEpisodeProgress = storedEpisode.currentEpisodeProgress
                            )
                        )
                    }
                    // Notifications are written for every episode, changed or not, with their
                    // order taken from the list index.
                    episode.notifications.forEachIndexed { order, notification ->
                        val notificationEntity = repository.localNotificationEntityMapper.map(notification)
                        notificationEntity.episodeId = episode.id
                        notificationEntity.storyId = story.storyId
                        notificationEntity.order = order
                        repository.notificationsDao.updateChapter(notificationEntity)
                    }
                }
            }
        }
    }
}
