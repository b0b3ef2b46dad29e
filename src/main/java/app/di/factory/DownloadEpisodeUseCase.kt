package app.di.factory

import app.density.DensityBucket
import episode.model.DownloadState
import episode.model.DownloadStatus
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Downloads an episode with its assets: hands on to [LoadEpisodeUseCase]. The story details screen
 * asks with [Params] and follows the download as [DownloadStatus]; the episodes panel asks with
 * the load params and follows it as [DownloadState].
 */
class DownloadEpisodeUseCase(private val loadEpisodeUseCase: LoadEpisodeUseCase) {

    class Params(val episodeId: String, val scale: DensityBucket)

    fun execute(
        params: LoadEpisodeUseCase.LoadEpisodeParams,
        onNext: (DownloadState) -> Unit,
        onFailure: (Throwable) -> Unit
    ): Disposable = loadEpisodeUseCase.execute(params, onNext, onFailure)

    fun execute(params: Params, onNext: (DownloadStatus) -> Unit, onFailure: (Throwable) -> Unit): Disposable =
        loadEpisodeUseCase.execute(LoadEpisodeUseCase.LoadEpisodeParams(params.episodeId, params.scale), { state ->
            when (state) {
                is DownloadState.Downloading -> onNext(DownloadStatus.Progress(state.progress))
                is DownloadState.Completed -> onNext(DownloadStatus.Completed(state.episodeDetails))
            }
        }, onFailure)
}
