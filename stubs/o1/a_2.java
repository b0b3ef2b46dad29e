// Stands in for the minified name the sources give androidx.sqlite.db.framework.FrameworkSQLiteDatabase:
// the wrapped framework handle; s hands on to its execSQL.
package o1;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class a_2 extends n1.b_2 {
    public a_2(FrameworkSQLiteDatabase database) {
        super(database);
    }

    public void s(String sql) {
        database.execSQL(sql);
    }
}
