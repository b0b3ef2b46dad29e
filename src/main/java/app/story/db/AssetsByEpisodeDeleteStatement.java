package app.story.db;

/**
 * Deletes `assets` rows selected through the episode id bound at parameter 1.
 */
public final class AssetsByEpisodeDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public AssetsByEpisodeDeleteStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM assets WHERE id IN (SELECT id FROM asset_to_episode_relation where episode_id=?)";
    }
}
