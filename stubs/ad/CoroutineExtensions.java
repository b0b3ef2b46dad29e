// Stands in for the name the sources give the CompositeDisposable extension that adds a disposable
// (RxKotlin's addTo, with the composite first): addTo(composite, disposable) hands on to
// composite.add(disposable).
package ad;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CoroutineExtensions {
    private CoroutineExtensions() {
    }

    public static boolean addTo(CompositeDisposable composite, Disposable disposable) {
        return composite.add(disposable);
    }
}
