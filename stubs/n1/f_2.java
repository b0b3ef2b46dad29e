// Stands in for the minified name the sources give androidx.sqlite.db.SupportSQLiteStatement: it wraps
// the statement Room hands out, and each member hands on to the statement's own (t = bindString,
// E = bindNull, X = bindLong, G = bindDouble, y = executeUpdateDelete).
package n1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    public void E(int index) {
        statement.bindNull(index);
    }

    public void X(int index, long value) {
        statement.bindLong(index, value);
    }

    public void G(int index, double value) {
        statement.bindDouble(index, value);
    }

    public int y() {
        return statement.executeUpdateDelete();
    }
}
