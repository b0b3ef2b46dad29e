// Stands in for the minified name the sources give androidx.room.RoomDatabase. The generated database
// implements the minified members, and Room's own hand on to them: f = createOpenHelper (on the
// wrapped configuration), e = createInvalidationTracker, i = getRequiredTypeConverters,
// h = getRequiredAutoMigrationSpecs, g() = getAutoMigrations. The fields stand for Room's: a for
// mDatabase (the open callback writes it and then calls m, which puts it into mDatabase) and g for
// mCallbacks (filled from mCallbacks when init has run). m = internalInitInvalidationTracker,
// b = assertNotMainThread, c = beginTransaction, d = compileStatement, l = endTransaction,
// q = setTransactionSuccessful.
package j1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class r_2 extends RoomDatabase {
    public volatile n1.b_2 a;
    public List<CallbackWrapper> g;

    public abstract n1.c_2 f(app.dispatch.g_2 configuration);

    public abstract l_2 e();

    public abstract Map<Class<?>, List<Class<?>>> i();

    public abstract Set<Class<? extends k1.a_2>> h();

    public abstract List<k1.b_2> g();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return f(new app.dispatch.g_2(configuration)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>(h());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>(g());
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks == null) {
            g = null;
        } else {
            List<CallbackWrapper> callbacks = new ArrayList<>(mCallbacks.size());
            for (RoomDatabase.Callback callback : mCallbacks) {
                callbacks.add(callback == null ? null : new CallbackWrapper(callback));
            }
            g = callbacks;
        }
    }

    public void m(n1.b_2 db) {
        n1.b_2 opened = a;
        mDatabase = opened == null ? null : opened.database;
        internalInitInvalidationTracker(db.database);
    }

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public n1.f_2 d(String sql) {
        return new n1.f_2(compileStatement(sql));
    }

    public void l() {
        endTransaction();
    }

    public void q() {
        setTransactionSuccessful();
    }

    /** Stands in for RoomDatabase.Callback as the field g holds it: a = onOpen. */
    public static final class CallbackWrapper {
        public final RoomDatabase.Callback callback;

        public CallbackWrapper(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(n1.b_2 db) {
            callback.onOpen(db.database);
        }
    }
}
