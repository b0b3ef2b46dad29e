// Stands in for the minified name the sources give androidx.room.SharedSQLiteStatement: b stands for
// createQuery, a = acquire and c = release, on the statement wrapped as n1.f_2.
package j1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class x_2 extends SharedSQLiteStatement {
    public x_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public n1.f_2 a() {
        return new n1.f_2(acquire());
    }

    public void c(n1.f_2 statement) {
        release(statement.statement);
    }
}
