/*
 * Reacts to each story emission by storing it on the view model and pushing it to storyNavigator,
 * then taking one of three paths. A pending Select action saves progress for the chosen episode. A
 * story with no current season saves progress for its first season's first episode. Otherwise it
 * fills the title, progress and badge LiveData and starts loading, downloading or invalidating the
 * current episode. The handler reads and resets view model flags (action, currentEpisodeId,
 * isRetryPending, isAutoPlayEnabled), and every use case call it starts is added to disposables.
 */
package app.story3

import app.analytics2.AnalyticsEvent
import app.di.factory.InvalidateStoryUseCase
import app.di.factory.SaveEpisodeProgressParams
import app.di.factory.SetStoryPreviewParams
import app.story2.Episode
import app.story2.Story
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction
import kotlin.jvm.internal.Ref
import app.story2.storyId
import app.story2.storyTitle
import app.story2.seasonId
import app.story2.seasonBody
import app.story2.episodeId

class StoryUpdateHandler constructor(
    private val viewModel: StoryDetailsViewModel
) : Function1<Story, Unit> {

    override fun invoke(story: Story) {
        with(viewModel) {
            this.story = story
            storyNavigator.setValue(story)
            fl.a_2.a.a("On story updated: $story")
            // Past this point nothing more happens for a story without seasons, or while a
            // download is in progress, so an emission during a download starts no new work.
            if (story.seasons.isEmpty() || buttonStateLiveData.value is StoryDetailsViewModel.DownloadState.Downloading) {
                return
            }
            val currentSeason = story.currentSeason
            // A Select action is handled before anything else. If no episode matches
            // currentEpisodeId, nothing is saved, but the action and id are still cleared.
            if (action == EpisodeAction.Select) {
                story.seasons.flatMap { it.episodes }
                    .firstOrNull { it.episodeId == currentEpisodeId }
                    ?.let {
                        addTo(
                            disposables,
                            updateStoryProgressUseCase.execute(
                                SaveEpisodeProgressParams(
                                    storyId = story.storyId,
                                    seasonId = it.seasonId,
                                    episodeId = it.episodeId,
                                )
                            )
                        )
                    }
                // Clearing both makes later emissions take the season-based branches below.
                action = null
                currentEpisodeId = ""
            } else if (currentSeason == null) {
                fl.a_2.a.a("Current season is null. Setting first one...")
                // Nothing is saved while the first season has no episodes yet.
                val firstSeason = story.seasons.first()
                val firstEpisode = firstSeason.episodes.firstOrNull() ?: return
                addTo(
                    disposables,
                    updateStoryProgressUseCase.execute(
                        SaveEpisodeProgressParams(
                            storyId = story.storyId,
                            seasonId = firstSeason.seasonId,
                            episodeId = firstEpisode.episodeId,
                        )
                    )
                )
            } else {
                fl.a_2.a.a("Render story")
                // Without a current episode the number falls back to 0, so progress reads as
                // episode 1. For example, episodeNumber 2 in a five-episode season gives the pair
                // (3, 5).
                val episodeNumber = story.currentEpisode?.episodeNumber ?: 0
                titleText.value = resourceManager.getTitle(currentSeason.cover)
                // The preview is only written when the current season's preview differs from the
                // story's, which avoids a save on every emission.
                if (story.preview.id != currentSeason.preview.id) {
                    addTo(
                        disposables,
                        setStoryPreviewUseCase.execute(
                            SetStoryPreviewParams(story.storyId, currentSeason.preview.id)
                        )
                    )
                }
                subtitleText.value = story.storyTitle
                buttonText.value = currentSeason.seasonBody
                badgeText.value = story.tags.joinToString(", ")
                // Set to true only when the story has more than one season or more than one
                // episode.
                loadingLiveData.value = story.seasonsCount > 1 || story.episodesCount > 1
                progressLiveData.value = Pair(episodeNumber + 1, currentSeason.episodes.size)

                var newEpisode = story.currentEpisode
                newEpisode?.let {
                    // A non-blank currentEpisodeId overrides the story's current episode. When no
                    // episode matches, the current episode is kept and the id is cleared.
                    if (currentEpisodeId.isNotBlank()) {
                        newEpisode = story.seasons.flatMap { it.episodes }
                            .find { it.episodeId == currentEpisodeId } ?: newEpisode.also { currentEpisodeId = "" }
                    }
                    // A retry with an update still pending invalidates the story first, and
                    // StoryInvalidatedHandler receives the chosen episode through the Ref holder.
                    // Otherwise a downloaded episode is loaded and any other episode is
                    // downloaded.
                    if (isRetryPending && story.pendingUpdate) {
                        addTo(
                            disposables,
                            invalidateStoryUseCase.execute(
                                InvalidateStoryUseCase.Params(story.storyId),
                                StoryInvalidatedHandler(Ref.ObjectRef<Episode?>().apply {
                                    element = newEpisode!!
                                }, viewModel),
                                StoryInvalidateErrorHandler.instance
                            )
                        )
                    } else if (newEpisode!!.downloaded) {
                        newEpisode?.let { loadEpisode(it.episodeId) }
                    } else {
                        newEpisode?.let { downloadEpisode(it.episodeId) }
                    }
                    // Reset after any of the three paths, so a retry request affects only one
                    // rendered emission.
                    isRetryPending = false
                    // The flag is one-shot, so the analytics event is tracked only once for each
                    // time auto-play is enabled.
                    if (isAutoPlayEnabled) {
                        isAutoPlayEnabled = false
                        analytics.track(
                            AnalyticsEvent.StoryDescriptionViewed,
                            mapOf(
                                "story_id" to story.storyId,
                                "season_id" to currentSeason!!.seasonId,
                                "episode_id" to newEpisode!!.episodeId
                            )
                        )
                    }
                }

            }
        }
    }
}
