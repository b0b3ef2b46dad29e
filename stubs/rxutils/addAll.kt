// Stands in for RxKotlin's CompositeDisposable extension that adds a disposable (io.reactivex.rxjava3.kotlin
// plusAssign / addTo), under the name the sources import it by (rxutils.addAll, used infix): hands on to
// composite.add(disposable).
package rxutils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

infix fun CompositeDisposable.addAll(disposable: Disposable) {
    add(disposable)
}
