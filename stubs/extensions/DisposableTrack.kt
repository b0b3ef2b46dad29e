// Stands in for the name the sources give the CompositeDisposable extension that adds a disposable
// (RxKotlin's plusAssign): track(disposable) hands on to add(disposable).
package extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun CompositeDisposable.track(disposable: Disposable): Boolean = add(disposable)
