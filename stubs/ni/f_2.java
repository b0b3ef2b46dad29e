// Stands in for the minified name the sources give RxJava's CompletableFromCallable
// (io.reactivex.rxjava3.internal.operators.completable): the Completable of Completable.fromCallable.
package ni;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.Callable;

public final class f_2 extends ei.a_2 {
    public f_2(Callable<?> callable) {
        super(Completable.fromCallable(callable));
    }
}
