package extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the subscription in the container, which disposes it when cleared.
 */
fun addTo(container: CompositeDisposable, disposable: Disposable) {
    container.add(disposable)
}

/**
 * Keeps the subscription in this container, which disposes it when cleared.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
