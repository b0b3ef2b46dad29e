// Stands in for the minified name the sources give RxJava's DisposableHelper
// (io.reactivex.rxjava3.internal.disposables.DisposableHelper): e(field) hands on to dispose(field).
package ji;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    private b_2() {
    }

    public static boolean e(AtomicReference<Disposable> field) {
        return DisposableHelper.dispose(field);
    }
}
