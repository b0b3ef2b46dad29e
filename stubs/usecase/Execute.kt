// Stands in for the name the sources import the use cases' execute under when they call it as a
// function (usecase.execute): it hands on to the use case's own execute with the default failure
// handler. A use case's member execute is the one the callers reach; this makes their import
// resolve.
package usecase

import billing.usecase.ParameterizedSingleUseCase
import io.reactivex.rxjava3.disposables.Disposable

fun <P, T : Any> ParameterizedSingleUseCase<P, T>.execute(params: P, onSuccess: (T) -> Unit): Disposable =
    execute(params, onSuccess, {})
