package app.di.factory

import app.density.DensityBucket
import episode.model.DownloadState
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import app.image.ResourceManager
import app.story.Asset
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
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
        return assetsLoading.andThen(episode).flatMapObservable { assets ->
            Observable.create<DownloadState> { emitter -> emitEpisode(this, params, assets, emitter) }
        }
    }

    companion object {
        /**
         * Downloads each asset, then calls prepareEpisode before reading the details, so Completed
         * carries details read after preparation. It emits one Completed value, then completes
         * unless already disposed.
         */
        private fun emitEpisode(useCase: LoadEpisodeUseCase, params: LoadEpisodeParams, assets: List<Asset>, emitter: ObservableEmitter<DownloadState>) {
            assets.forEachIndexed { index, asset ->
                useCase.resourceManager.bindResource(asset)
                emitter.onNext(DownloadState.Downloading((index + 1).toFloat() / assets.size))
            }
            useCase.storiesRepository.prepareEpisode(params.episodeId)
            val completed = DownloadState.Completed(useCase.storiesRepository.getEpisodeDetailsSync(params.episodeId))
            emitter.onNext(completed)
            // Complete the stream unless the subscriber has already disposed it
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }

}

/** The params under the name the episode view model imports them by. */
typealias LoadEpisodeParams = LoadEpisodeUseCase.LoadEpisodeParams
