// Stands in for the minified name the sources give io.reactivex.rxjava3.core.Observable: an Observable that hands
// each observer on to the Observable it wraps; f = interval(period, unit), g = observeOn(scheduler),
// h = subscribe(onNext), which hands back the subscribing observer (mi.f_2) as the Disposable.
package ei;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import mi.f_2;

public class o_2<T> extends Observable<T> {
    private final Observable<T> source;

    public o_2(Observable<T> source) {
        this.source = source;
    }

    public static o_2<Long> f(long period, TimeUnit unit) {
        return new o_2<>(Observable.interval(period, unit));
    }

    public final o_2<T> g(Scheduler scheduler) {
        return new o_2<>(observeOn(scheduler));
    }

    public final Disposable h(Consumer<? super T> onNext) {
        f_2 observer = new f_2(onNext);
        subscribe(observer);
        return observer;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
