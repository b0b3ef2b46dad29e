// Stands in for the minified name the sources give androidx.sqlite.db.SupportSQLiteDatabase: it wraps
// the database handle Room passes to its open callback. A framework handle is wrapped as o1.a_2, so
// the sources' cast to o1.a_2 holds exactly where the handle is a FrameworkSQLiteDatabase.
package n1;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class b_2 {
    public final SupportSQLiteDatabase database;

    protected b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public static b_2 of(SupportSQLiteDatabase database) {
        if (database instanceof FrameworkSQLiteDatabase) {
            return new o1.a_2((FrameworkSQLiteDatabase) database);
        }
        return new b_2(database);
    }
}
