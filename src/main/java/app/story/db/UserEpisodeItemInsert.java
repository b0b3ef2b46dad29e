package app.story.db;

import app.ids.UserEpisodeRef;

public class UserEpisodeItemInsert extends androidx.room.EntityInsertionAdapter {
    public UserEpisodeItemInsert(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * OR IGNORE silently skips a pair that hits a constraint, such as a duplicate key, without
     * raising an error.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `user_episode_item_relation` (`user_id`,`episode_item_id`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // Position 1 is user_id and position 2 is episode_item_id. A null id is bound as NULL.
        UserEpisodeRef value = (UserEpisodeRef) o;
        if (value.userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.userId);
        }
        if (value.episodeItemId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.episodeItemId);
        }
    }
}
