package app.di.factory

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Starts an episode over: hands on to [PrepareEpisodeUseCase], which clears the episode's reading
 * time, progress and stored choices.
 */
class StartOverUseCase(private val prepareEpisodeUseCase: PrepareEpisodeUseCase) {

    class Params(val episodeId: String)

    fun execute(params: Params, onSuccess: () -> Unit = {}, onFailure: (Throwable) -> Unit = {}): Disposable =
        prepareEpisodeUseCase.execute(PrepareEpisodeUseCase.PrepareEpisodeParams(params.episodeId), onSuccess, onFailure)
}
