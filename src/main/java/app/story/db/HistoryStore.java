/*
 * Declares the content-history store: a blocking save of one content entity, and a Flowable of
 * banner-with-asset lists taking a string key and a limit.
 */
package app.story.db;

import app.story.entity.ContentEntity;
import billing.model.BannerWithAsset;
import java.util.List;

/**
 * Store implemented by BannerDaoImpl (see StoriesDatabase).
 */
public interface HistoryStore {
    void saveHistory(ContentEntity contentEntity);

    io.reactivex.rxjava3.core.Flowable<List<BannerWithAsset>> loadHistory(String str, int limit);
}
