package app.di.factory

import episode.model.EpisodeDetails
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads a stored episode's details for the story screens: hands on to [GetEpisodeUseCase].
 */
class GetEpisodeDetailsUseCase(private val getEpisodeUseCase: GetEpisodeUseCase) {

    class Params(val episodeId: String)

    fun execute(params: Params, onSuccess: (EpisodeDetails) -> Unit, onFailure: (Throwable) -> Unit = {}): Disposable =
        getEpisodeUseCase.execute(GetEpisodeUseCase.GetEpisodeParams(params.episodeId), onSuccess, onFailure)
}
