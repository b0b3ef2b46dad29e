package usecase

import billing.usecase.CompletableUseCase
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs the use case, handing its completion to onSuccess and dropping a failure (the use case's own
 * execute with its default failure handler).
 */
fun CompletableUseCase.execute(onSuccess: () -> Unit): Disposable = execute(onSuccess, {})
