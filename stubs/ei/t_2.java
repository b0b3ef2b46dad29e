// Stands in for the minified name the sources give io.reactivex.rxjava3.core.Single: a Single that
// hands each observer on to the Single it wraps.
package ei;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public class t_2<T> extends Single<T> {
    private final Single<T> source;

    public t_2(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
