// Stands in for the minified name the sources give RxJava's ObservableSubscribeOn
// (io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn), the operator that
// Observable.subscribeOn(scheduler) builds: n_2(source, scheduler) constructs it.
package ri

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn

fun <T : Any> n_2(source: ObservableSource<T>, scheduler: Scheduler): ObservableSubscribeOn<T> =
    ObservableSubscribeOn(source, scheduler)
