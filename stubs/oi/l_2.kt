// Stands in for the minified name the sources give RxJava's FlowableSubscribeOn
// (io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn), the operator that
// Flowable.subscribeOn(scheduler) builds: l_2(source, scheduler, nonScheduledRequests) constructs it.
package oi

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn

fun <T : Any> l_2(source: Flowable<T>, scheduler: Scheduler, nonScheduledRequests: Boolean): FlowableSubscribeOn<T> =
    FlowableSubscribeOn(source, scheduler, nonScheduledRequests)
