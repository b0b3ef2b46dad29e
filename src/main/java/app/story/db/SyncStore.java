/*
 * Declares four void inserts, one per relation kind, each taking a single relation object and
 * returning nothing, so a caller gets no id or count back.
 */
package app.story.db;

import app.ids.AssetInfo;
import app.ids.BannerGroupRef;
import app.ids.StoryGroupRef;
import app.ids.UserEpisodeRef;

/**
 * Store implemented by RelationDao (see StoriesDatabase).
 */
public interface SyncStore {
    void insertAssetEpisodeRelation(AssetInfo relation);

    void insertStoryGroupRelation(StoryGroupRef relation);

    void insertUserEpisodeRelation(UserEpisodeRef relation);

    void insertBannerGroupRelation(BannerGroupRef relation);
}
