package app.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Holds the subscription in the view model's bag, which is cleared with the view model. */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
