// Stands in for the minified name the sources give RxJava's FlowableCreate
// (io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate), which Flowable.subscribeOn checks for.
package oi

typealias b_2<T> = io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate<T>
