// Stands in for the other minified name the sources give androidx.room.RoomDatabase (see j1.r_2, whose
// members it has). Nested a_2 stands in for RoomDatabase.Builder: a = addMigrations, b = build; its
// fields i and j stand for the builder's requireMigration and allowDestructiveMigrationOnDowngrade,
// which b hands on through the builder's own setters for them.
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public abstract class r_2 extends j1.r_2 {
    public static final class a_2<T extends RoomDatabase> {
        public final RoomDatabase.Builder<T> builder;
        public boolean i = true;
        public boolean j;

        public a_2(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public a_2<T> a(Migration... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public T b() {
            if (j) {
                if (i) {
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                } else {
                    builder.fallbackToDestructiveMigration();
                }
            } else if (!i) {
                throw new IllegalStateException("RoomDatabase.Builder turns requireMigration off only together with allowDestructiveMigrationOnDowngrade");
            }
            return builder.build();
        }
    }
}
