// Stands in for the minified name the sources give RxJava's Flowable (io.reactivex.rxjava3.core.Flowable), and for its
// members under the names the sources call: c(mapper) map, d(scheduler) observeOn, e(subscriber) subscribe.
package ei

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableSubscriber
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

typealias h_2<T> = Flowable<T>

fun <T : Any, R : Any> Flowable<T>.c(mapper: Function<in T, out R>): Flowable<R> = map(mapper)

fun <T : Any> Flowable<T>.d(scheduler: Scheduler): Flowable<T> = observeOn(scheduler)

fun <T : Any> Flowable<T>.e(subscriber: FlowableSubscriber<in T>) = subscribe(subscriber)
