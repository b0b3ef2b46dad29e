// Stands in for the minified name the sources give io.reactivex.rxjava3.core.Completable: a Completable
// that hands each subscriber on to the Completable it wraps; f = fromCallable.
package ei;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

import java.util.concurrent.Callable;

public class a_2 extends Completable {
    private final Completable source;

    public a_2(Completable source) {
        this.source = source;
    }

    public static a_2 f(Callable<?> callable) {
        return new a_2(Completable.fromCallable(callable));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
