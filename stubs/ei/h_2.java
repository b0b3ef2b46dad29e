// Stands in for the minified name the sources give io.reactivex.rxjava3.core.Flowable: a Flowable that
// hands each subscriber on to the Flowable it wraps.
package ei;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Subscriber;

public class h_2<T> extends Flowable<T> {
    private final Flowable<T> source;

    public h_2(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
