package app.di.factory

import app.density.DensityBucket
import episode.model.DownloadState
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import app.image.ResourceManager
import billing.usecase.MaybeOrObservableUseCase

/**
 * Passes 1 to the base and overrides buildObservable, while the use cases on this base that
 * override buildMaybe pass 0.
 */
class LoadEpisodeUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository,
    private val resourceManager: ResourceManager
): MaybeOrObservableUseCase<LoadEpisodeUseCase.LoadEpisodeParams, DownloadState>(
        threadExecutor,
        postExecutionThread,
        1
) {
    class LoadEpisodeParams(
            val episodeId: String,
            val scale: DensityBucket
    )

    override fun buildObservable(params: LoadEpisodeParams): ei.o_2<DownloadState> {
        val assetsLoading = storiesRepository.loadEpisodeAssets(params.episodeId, params.scale)
        val episode = storiesRepository.fetchEpisode(params.episodeId)
        // Load the assets first, then fetch the episode and emit it as completed
        return qi.a_2(si.b_2(episode, assetsLoading)) { _ ->
            ri.c_2<DownloadState> { emitter -> emitEpisode(this, params, emitter) }
        }
    }

    companion object {
        /**
         * Calls prepareEpisode before reading the details, so Completed carries details read after
         * preparation. It emits one Completed value, then completes unless already disposed.
         */
        private fun emitEpisode(useCase: LoadEpisodeUseCase, params: LoadEpisodeParams, emitter: ei.p<DownloadState>) {
            useCase.storiesRepository.prepareEpisode(params.episodeId)
            val completed = DownloadState.Completed(useCase.storiesRepository.getEpisodeDetails(params.episodeId))
            @Suppress("UNCHECKED_CAST")
            val createEmitter = emitter as ri.c_2.a_2<DownloadState>
            createEmitter.d(completed)
            // Complete the stream unless the subscriber has already disposed it
            if (!createEmitter.i()) {
                try {
                    createEmitter.s.a()
                } finally {
                    // The finally block makes this run even if the completion call throws.
                    ji.b_2.e(createEmitter)
                }
            }
        }
    }

}
