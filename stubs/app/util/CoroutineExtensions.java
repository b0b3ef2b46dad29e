// Stands in for the name the sources give the CompositeDisposable extension that adds a disposable
// (RxKotlin's addTo, with the composite first): add(composite, disposable) hands on to
// composite.add(disposable).
package app.util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CoroutineExtensions {
    private CoroutineExtensions() {
    }

    public static boolean add(CompositeDisposable composite, Disposable disposable) {
        return composite.add(disposable);
    }
}
