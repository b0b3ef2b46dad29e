// Stands in for the minified name the sources give both androidx.room.EntityInsertionAdapter and
// androidx.room.EntityDeletionOrUpdateAdapter (the sources use one name for both). It is an
// EntityInsertionAdapter: b stands for createQuery and d for bind, written either on the statement
// wrapped as n1.f_2 or on the statement itself; g / f = insert (one entity / an Iterable),
// h = insertAndReturnId, a = acquire and c = release (on the wrapped statement). e (= handle, also
// called under that name) hands on to a Room EntityDeletionOrUpdateAdapter with the same query and
// binding.
package j1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class i_2 extends EntityInsertionAdapter<Object> {
    private final EntityDeletionOrUpdateAdapter<Object> deletionOrUpdate;

    public i_2(RoomDatabase database) {
        super(database);
        this.deletionOrUpdate = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return i_2.this.b();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                i_2.this.d(statement, entity);
            }
        };
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        d(statement, entity);
    }

    /** Binds through the wrapped form, d(n1.f_2, Object), unless a subclass binds the statement itself. */
    public void d(SupportSQLiteStatement statement, Object entity) {
        d(new n1.f_2(statement), entity);
    }

    /** Overridden by the subclasses that bind the wrapped statement. */
    public void d(n1.f_2 statement, Object entity) {
        throw new AbstractMethodError(getClass().getName() + " overrides neither form of d (bind)");
    }

    public n1.f_2 a() {
        return new n1.f_2(acquire());
    }

    public void c(n1.f_2 statement) {
        release(statement.statement);
    }

    public void g(Object entity) {
        insert(entity);
    }

    public void f(Iterable<?> entities) {
        insert(entities);
    }

    public long h(Object entity) {
        return insertAndReturnId(entity);
    }

    public int e(Object entity) {
        return deletionOrUpdate.handle(entity);
    }

    public int handle(Object entity) {
        return e(entity);
    }
}
