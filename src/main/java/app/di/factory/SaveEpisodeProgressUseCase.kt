/*
 * Saves progress for an episode, identified together with its story and season, as a completable
 * through the stories repository.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class SaveEpisodeProgressUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<SaveEpisodeProgressUseCase.SaveEpisodeProgressParams>(
        threadExecutor, postExecutionThread
) {
    class SaveEpisodeProgressParams(
        val storyId: String,
        val seasonId: String,
        val episodeId: String
    )

    /**
     * Params takes the same three ids in the same order as the constructor.
     */
    companion object {
        /** The params under the name the episode presenter builds them by. */
        fun Params(storyId: String, seasonId: String, episodeId: String) = SaveEpisodeProgressParams(storyId, seasonId, episodeId)
    }

    override fun buildObservable(params: SaveEpisodeProgressParams): ei.a_2 {
        // The ids go out in story, season, episode order. Because all three are Strings, a swapped
        // order would still compile.
        return storiesRepository.saveEpisodeProgress(
            params.storyId,
            params.seasonId,
            params.episodeId
        )
    }
}
