// Stands in for RxJava's Disposable under the package name the sources import it from (io.reactivex.disposables,
// RxJava 2): io.reactivex.rxjava3.disposables.Disposable.
package io.reactivex.disposables

typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
