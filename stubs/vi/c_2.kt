// Stands in for the minified name the sources give RxJava's LambdaSubscriber
// (io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber) as Flowable.subscribe(onNext, onError) builds it:
// c_2(onNext, onError) constructs it with the empty completion action and an unbounded request.
package vi

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

fun <T : Any> c_2(onNext: Consumer<in T>, onError: Consumer<in Throwable>): LambdaSubscriber<T> =
    LambdaSubscriber(onNext, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
