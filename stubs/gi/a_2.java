// Stands in for the minified name the sources give RxAndroid's AndroidSchedulers
// (io.reactivex.rxjava3.android.schedulers.AndroidSchedulers): a() hands on to mainThread().
package gi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
