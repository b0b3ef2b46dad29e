// Stands in for the minified name the sources give the file of the CompositeDisposable extension that adds a
// disposable (RxKotlin's plusAssign): J(composite, disposable) hands on to composite.add(disposable).
package ad;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

public final class r_2 {
    private r_2() {
    }

    public static void J(CompositeDisposable composite, Disposable disposable) {
        composite.add(disposable);
    }

    /**
     * The same for any container of disposables (the settings screen's bag).
     */
    public static void J(DisposableContainer container, Disposable disposable) {
        container.add(disposable);
    }
}
