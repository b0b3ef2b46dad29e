package com.veltelio.after11pm.presentation.story.fragment

import app.image.ImageScaleResolver
import billing.usecase.MaybeOrObservableUseCase
import io.reactivex.rxjava3.disposables.Disposable

/*
 * Calls of the story screens under the names the story details and coming-soon fragments give them;
 * each hands on to the member it names.
 */

internal fun ImageScaleResolver.resolveScale() = resolveImageScale()

/** Follows the use case's results until the returned subscription is disposed. */
internal fun <P, T : Any> MaybeOrObservableUseCase<P, T>.subscribe(
    params: P,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = execute(params, onNext, onError)
