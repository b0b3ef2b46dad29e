// Stands in for the minified name the sources give RxJava's Single (io.reactivex.rxjava3.core.Single), and for its
// members under the names the sources call: a(observer) subscribe, c(mapper) flatMapCompletable, f(mapper) map,
// g(scheduler) observeOn, i(scheduler) subscribeOn.
package ei

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Function

typealias t_2<T> = Single<T>

fun <T : Any> Single<T>.a(observer: SingleObserver<in T>) = subscribe(observer)

fun <T : Any> Single<T>.c(mapper: Function<in T, out CompletableSource>): Completable = flatMapCompletable(mapper)

fun <T : Any, R : Any> Single<T>.f(mapper: Function<in T, out R>): Single<R> = map(mapper)

fun <T : Any> Single<T>.g(scheduler: Scheduler): Single<T> = observeOn(scheduler)

fun <T : Any> Single<T>.i(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)
