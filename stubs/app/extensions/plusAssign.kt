// Stands in for RxKotlin's plusAssign under the package name the sources import it from (app.extensions): hands on to
// io.reactivex.rxjava3.kotlin.plusAssign.
package app.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign as rx3PlusAssign

operator fun CompositeDisposable.plusAssign(disposable: Disposable) = rx3PlusAssign(disposable)
