// Stands in for the minified name the sources give RxJava's BehaviorSubject (io.reactivex.rxjava3.subjects.BehaviorSubject):
// a_2() is BehaviorSubject.create(), and d(value) is its onNext.
package bj

import io.reactivex.rxjava3.subjects.BehaviorSubject

fun <T : Any> a_2(): BehaviorSubject<T> = BehaviorSubject.create()

fun <T : Any> BehaviorSubject<T>.d(value: T) = onNext(value)
