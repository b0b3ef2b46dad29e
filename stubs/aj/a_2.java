// Stands in for the minified name the sources give RxJava's Schedulers (io.reactivex.rxjava3.schedulers.Schedulers):
// a(executor) hands on to Schedulers.from.
package aj;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a(Executor executor) {
        return Schedulers.from(executor);
    }
}
