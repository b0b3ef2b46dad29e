// Stands in for the minified name the sources give androidx.room.RoomSQLiteQuery: it wraps the pooled
// query that g (= acquire) takes; E = bindNull, t = bindString, X = bindLong, h = release, and the
// field s holds the query's SQL text (getSql) as acquired.
package j1;

import androidx.room.RoomSQLiteQuery;

public class t_2 {
    public final RoomSQLiteQuery query;
    public final String s;

    protected t_2(RoomSQLiteQuery query) {
        this.query = query;
        this.s = query.getSql();
    }

    public static t_2 g(String sql, int argCount) {
        return new t_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void E(int index) {
        query.bindNull(index);
    }

    public void t(int index, String value) {
        query.bindString(index, value);
    }

    public void X(int index, long value) {
        query.bindLong(index, value);
    }

    public void h() {
        query.release();
    }
}
