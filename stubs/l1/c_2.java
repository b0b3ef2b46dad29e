// Stands in for the minified name the sources give androidx.room.util.DBUtil: a = dropFtsSyncTriggers,
// b = query (with no cancellation signal), on the query wrapped as j1.t_2 or a plain SupportSQLiteQuery.
package l1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    public static void a(n1.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static Cursor b(RoomDatabase db, j1.t_2 query, boolean maybeCopy) {
        return DBUtil.query(db, query.query, maybeCopy, null);
    }

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
