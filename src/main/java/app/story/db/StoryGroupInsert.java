package app.story.db;

import app.ids.StoryGroupRef;

public class StoryGroupInsert extends androidx.room.EntityInsertionAdapter {
    public StoryGroupInsert(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * OR IGNORE silently skips a pair that hits a constraint, such as a duplicate key, without
     * raising an error.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `story_to_group_relation` (`story_id`,`group_id`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // Position 1 is story_id and position 2 is group_id. A null id is bound as NULL.
        StoryGroupRef value = (StoryGroupRef) o;
        if (value.storyId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.storyId);
        }
        if (value.groupId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.groupId);
        }
    }
}
