// Stands in for the minified name the sources give the CompositeDisposable extension that adds a disposable
// (RxKotlin's plusAssign), where they import it as ad.J: composite.J(disposable) hands on to composite.add(disposable).
package ad

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun CompositeDisposable.J(disposable: Disposable) {
    add(disposable)
}
