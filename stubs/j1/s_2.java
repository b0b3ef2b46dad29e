// Stands in for the minified name the sources give androidx.room.RoomOpenHelper, built from the wrapped
// configuration (app.dispatch.g_2). Nested a_2 stands in for RoomOpenHelper.Delegate: each of Room's
// calls hands on to the minified member with the database wrapped as n1.b_2 (a = createAllTables,
// b = dropAllTables, c = onCreate, d = onOpen, e = onPostMigrate, f = onPreMigrate,
// g = onValidateSchema). Nested b_2 stands in for RoomOpenHelper.ValidationResult.
package j1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class s_2 extends RoomOpenHelper {
    public s_2(app.dispatch.g_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(n1.b_2 db);

        public abstract void b(n1.b_2 db);

        public abstract void c();

        public abstract void d(n1.b_2 db);

        public void e() {
        }

        public void f(n1.b_2 db) {
        }

        public abstract b_2 g(n1.b_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(n1.b_2.of(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(n1.b_2.of(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(n1.b_2.of(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(n1.b_2.of(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(n1.b_2.of(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
