// Stands in for the minified name the sources give RxJava's ConsumerSingleObserver
// (io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver), the observer that Single.subscribe(onSuccess,
// onError) builds: d_2(onSuccess, onError) constructs it.
package mi

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

fun <T> d_2(onSuccess: Consumer<in T & Any>, onError: Consumer<in Throwable>): ConsumerSingleObserver<T & Any> =
    ConsumerSingleObserver(onSuccess, onError)
