// Stands in for the minified name the sources give androidx.room.Room: a = databaseBuilder, its builder
// wrapped as app.dispatch.r_2.a_2.
package app.dispatch;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class p {
    private p() {
    }

    public static <T extends RoomDatabase> r_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new r_2.a_2<T>(Room.databaseBuilder(context, klass, name));
    }
}
