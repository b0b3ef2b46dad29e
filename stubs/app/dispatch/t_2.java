// Stands in for the other minified name the sources give androidx.room.RoomSQLiteQuery (see j1.t_2,
// whose members it has); g = acquire.
package app.dispatch;

import androidx.room.RoomSQLiteQuery;

public class t_2 extends j1.t_2 {
    protected t_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static t_2 g(String sql, int argCount) {
        return new t_2(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
