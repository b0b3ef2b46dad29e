package app.story.db;

import androidx.room.RoomDatabase;
import app.story.entity.ChapterEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeasonDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public SeasonDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * A null id binds NULL, and "`id` = NULL" matches no row, so that entry deletes nothing.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement database, final Object value) {
        ChapterEntity entity = (ChapterEntity) value;
        if (entity.id == null) {
            database.bindNull(1);
        } else {
            database.bindString(1, entity.id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `seasons` WHERE `id` = ?";
    }
}
