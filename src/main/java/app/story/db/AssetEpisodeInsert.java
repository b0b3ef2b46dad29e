/*
 * Supplies the SQL and parameter binding for one asset_to_episode_relation row built from an
 * AssetInfo. Because of OR IGNORE, SQLite skips a row that breaks a constraint instead of failing.
 */
package app.story.db;

import app.ids.AssetInfo;

public class AssetEpisodeInsert extends j1.i_2 {
    public AssetEpisodeInsert(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `asset_to_episode_relation` (`episode_id`,`asset_id`) VALUES (?,?)";
    }

    @Override
    public void d(n1.f_2 stmt, Object o) {
        AssetInfo value = (AssetInfo) o;
        // Both fields are bound by position. A null field goes through E and any other value goes
        // through t.
        if (value.assetName == null) {
            stmt.E(1);
        } else {
            stmt.t(1, value.assetName);
        }
        if (value.assetId == null) {
            stmt.E(2);
        } else {
            stmt.t(2, value.assetId);
        }
    }
}
