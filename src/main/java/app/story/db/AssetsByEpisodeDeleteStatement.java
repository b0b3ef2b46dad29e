/*
 * Deletes every asset linked to a given episode through asset_to_episode_relation, taking the
 * episode id as its only argument.
 */
package app.story.db;

public final class AssetsByEpisodeDeleteStatement extends j1.x_2 {
    public AssetsByEpisodeDeleteStatement(j1.r_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM assets WHERE id IN (SELECT asset_id FROM asset_to_episode_relation where episode_id=?)";
    }
}
