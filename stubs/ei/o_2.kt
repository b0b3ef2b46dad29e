// Stands in for the minified name the sources give RxJava's Observable (io.reactivex.rxjava3.core.Observable), and for
// its members under the names the sources call: e(observer) subscribe, g(scheduler) observeOn, h(onNext) subscribe (handing back the subscribing
// observer, mi.f_2, as the subscription).
package ei

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

typealias o_2<T> = Observable<T>

fun <T : Any> Observable<T>.e(observer: Observer<in T>) = subscribe(observer)

fun <T : Any> Observable<T>.g(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T : Any> Observable<T>.h(onNext: Consumer<in T>): mi.f_2 {
    // The subscribing observer is the subscription, as subscribe(onNext) hands it back.
    val observer = mi.f_2(onNext)
    subscribe(observer)
    return observer
}
