// Stands in for the minified name the sources give androidx.room.rxjava3.RxRoom: a = createFlowable,
// b = createSingle.
package j1;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class v_2 {
    private v_2() {
    }

    public static <T> Flowable<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return RxRoom.createFlowable(database, inTransaction, tableNames, callable);
    }

    public static <T> Single<T> b(Callable<? extends T> callable) {
        return RxRoom.createSingle(callable);
    }
}
