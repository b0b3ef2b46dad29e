// Stands in for the other minified name the sources give androidx.room.EntityInsertionAdapter and
// EntityDeletionOrUpdateAdapter (see j1.i_2, whose members it has).
package app.dispatch;

import androidx.room.RoomDatabase;

public abstract class i_2 extends j1.i_2 {
    public i_2(RoomDatabase database) {
        super(database);
    }
}
