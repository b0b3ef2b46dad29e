package app.story.db;

import app.ids.BannerGroupRef;

public class BannerGroupInsert extends androidx.room.EntityInsertionAdapter {
    public BannerGroupInsert(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * OR IGNORE silently skips a pair that hits a constraint, such as a duplicate key, without
     * raising an error.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `banner_to_group_relation` (`banner_id`,`group_id`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // Position 1 is banner_id and position 2 is group_id. A null id is bound as NULL.
        BannerGroupRef value = (BannerGroupRef) o;
        if (value.bannerId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.bannerId);
        }
        if (value.groupId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.groupId);
        }
    }
}
