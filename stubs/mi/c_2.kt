// Stands in for the minified name the sources give RxJava's CallbackCompletableObserver
// (io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver), the observer that
// Completable.subscribe(onComplete, onError) builds: c_2(onError, onComplete) constructs it.
package mi

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

fun c_2(onError: Consumer<in Throwable>, onComplete: Action): CallbackCompletableObserver =
    CallbackCompletableObserver(onError, onComplete)
