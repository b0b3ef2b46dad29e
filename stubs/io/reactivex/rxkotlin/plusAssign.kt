// Stands in for RxKotlin's plusAssign under the package name the sources import it from (io.reactivex.rxkotlin, RxKotlin 2):
// hands on to RxKotlin 3's io.reactivex.rxjava3.kotlin.plusAssign.
package io.reactivex.rxkotlin

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign as rx3PlusAssign

operator fun CompositeDisposable.plusAssign(disposable: Disposable) = rx3PlusAssign(disposable)
