// Stands in for the minified name the sources give RxJava's LambdaObserver
// (io.reactivex.rxjava3.internal.observers.LambdaObserver), the observer that subscribe(onNext) hands back as the
// subscription (unparameterised, as the sources use it): it wraps a LambdaObserver, forwards each event to it and holds it as its value, so that
// DisposableHelper.dispose (ji.b_2.e) disposes it.
package mi;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class f_2 extends AtomicReference<Disposable> implements Observer<Object>, Disposable {
    private final LambdaObserver<Object> observer;

    @SuppressWarnings("unchecked")
    public f_2(Consumer<?> onNext) {
        observer = new LambdaObserver<>((Consumer<Object>) onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        lazySet(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
