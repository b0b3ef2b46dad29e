// Stands in for the minified name the sources give a file of library extensions (as ext.CoroutineExtensions):
// addToDisposables is RxKotlin's addTo, handing on to CompositeDisposable.add; applyListStyle is Epoxy's item
// spacing, handing on to EpoxyRecyclerView.setItemSpacingPx.
package ext;

import com.airbnb.epoxy.EpoxyRecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CoroutineExtensions {
    private CoroutineExtensions() {
    }

    public static void addToDisposables(CompositeDisposable disposables, Disposable disposable) {
        disposables.add(disposable);
    }

    public static void applyListStyle(EpoxyRecyclerView recyclerView, int spacingPx) {
        recyclerView.setItemSpacingPx(spacingPx);
    }
}
