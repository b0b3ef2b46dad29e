package app.story.db;

import app.ids.AssetInfo;

public class AssetEpisodeInsert extends androidx.room.EntityInsertionAdapter {
    public AssetEpisodeInsert(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * OR IGNORE silently skips a pair that hits a constraint, such as a duplicate key, without
     * raising an error.
     */
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `asset_to_episode_relation` (`episode_id`,`asset_id`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
        // Position 1 is episode_id and position 2 is asset_id, the reverse of the table name's
        // order. A null id is bound as NULL.
        AssetInfo value = (AssetInfo) o;
        if (value.assetName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.assetName);
        }
        if (value.assetId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.assetId);
        }
    }
}
