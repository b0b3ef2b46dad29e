// Stands in for the minified name the sources give RxJava's LambdaObserver
// (io.reactivex.rxjava3.internal.observers.LambdaObserver) as Observable.subscribe(onNext, onError) builds it:
// f_2(onNext, onError) constructs it with the empty completion action and the empty subscription consumer.
package mi

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

fun <T : Any> f_2(onNext: Consumer<in T>, onError: Consumer<in Throwable>): LambdaObserver<T> =
    LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
