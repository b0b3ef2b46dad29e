// Stands in for the minified name the sources give RxJava's Completable (io.reactivex.rxjava3.core.Completable), and
// for its members under the names the sources call: a(observer) subscribe, b(next) andThen, g(scheduler) observeOn,
// j(scheduler) subscribeOn.
package ei

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Scheduler

typealias a_2 = Completable

fun Completable.a(observer: CompletableObserver) = subscribe(observer)

fun Completable.b(next: CompletableSource): Completable = andThen(next)

fun Completable.g(scheduler: Scheduler): Completable = observeOn(scheduler)

fun Completable.j(scheduler: Scheduler): Completable = subscribeOn(scheduler)
