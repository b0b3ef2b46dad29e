// Stands in for the minified name the sources give RxJava's CompletableFromAction
// (io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction), the completable that
// Completable.fromAction builds: c_2(action) constructs it.
package ni

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

fun c_2(action: Action): CompletableFromAction = CompletableFromAction(action)
