package app.usecase

import app.di.factory.AddEpisodeToReadingListUseCase
import app.di.factory.GetEpisodeDetailsUseCase
import app.di.factory.StartOverUseCase
import episode.model.EpisodeDetails
import io.reactivex.rxjava3.disposables.Disposable

/*
 * The story screens' use-case calls under the names their view models give them: each hands on to
 * the use case's execute.
 */

fun GetEpisodeDetailsUseCase.executeSingle(
    params: GetEpisodeDetailsUseCase.Params,
    onSuccess: (EpisodeDetails) -> Unit,
    onFailure: (Throwable) -> Unit = {}
): Disposable = execute(params, onSuccess, onFailure)

fun AddEpisodeToReadingListUseCase.executeCompletable(
    params: AddEpisodeToReadingListUseCase.Params,
    onSuccess: () -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
): Disposable = execute(params, onSuccess, onFailure)

fun StartOverUseCase.executeCompletable(
    params: StartOverUseCase.Params,
    onSuccess: () -> Unit = {},
    onFailure: (Throwable) -> Unit = {}
): Disposable = execute(params, onSuccess, onFailure)
