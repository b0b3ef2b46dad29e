package app.stream

import io.reactivex.rxjava3.core.ObservableSource

/**
 * A stream of the current state and its later changes.
 */
interface StateStream<T : Any> : ObservableSource<T>
