// Stands in for the minified name the sources give androidx.room.rxjava3.RxRoom: a = createFlowable,
// b = createSingle (each result wrapped as the sources' Flowable / Single stand-in, ei.h_2 / ei.t_2).
package j1;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;

import java.util.concurrent.Callable;

public final class v_2 {
    private v_2() {
    }

    public static <T> ei.h_2<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return new ei.h_2<T>(RxRoom.createFlowable(database, inTransaction, tableNames, callable));
    }

    public static <T> ei.t_2<T> b(Callable<? extends T> callable) {
        return new ei.t_2<T>(RxRoom.createSingle(callable));
    }
}
