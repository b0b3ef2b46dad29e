// Stands in for the minified name the sources give RxJava's CompletableToSingle
// (io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle), the single that Completable.toSingle builds:
// n_2(source, completionValueSupplier) constructs it, taking the value from the Callable the sources pass (RxJava 2's
// parameter type for it).
package ni

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import java.util.concurrent.Callable

fun <T : Any> n_2(source: CompletableSource, completionValueSupplier: Callable<out T>): CompletableToSingle<T> =
    CompletableToSingle(source, Supplier { completionValueSupplier.call() }, null)
