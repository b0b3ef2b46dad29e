/*
 * Declares the story store behind reading. Blocking calls save, find and update story entities and
 * set a position. Rx streams yield story details and list items, either one page per group with a
 * limit or the rows of a caller-built SupportSQLiteQuery.
 */
package app.story.db;

import app.story.entity.StoryEntity;
import java.util.List;
import relation.StoryDetail;
import relation.StoryListItem;

/**
 * Store implemented by StoryDaoImpl2 (see StoriesDatabase).
 */
public interface ReadingStore {
    void saveReading(StoryEntity story);

    io.reactivex.rxjava3.core.Flowable<StoryDetail> loadReading(String id);

    /**
     * The position value is passed as an int under the name pendingUpdate.
     */
    void setReadingPosition(String id, int pendingUpdate);

    StoryEntity findReading(String id);

    void updateReading(StoryEntity story);

    io.reactivex.rxjava3.core.Single<StoryDetail> loadReadingItem(String id);

    io.reactivex.rxjava3.core.Flowable<List<StoryListItem>> loadReadingPage(String groupId, int limit);

    /**
     * The caller's query alone decides which rows and columns come back, so it must select what
     * StoryListItem needs.
     */
    io.reactivex.rxjava3.core.Single<List<StoryListItem>> loadReadings(androidx.sqlite.db.SupportSQLiteQuery query);

    io.reactivex.rxjava3.core.Completable insertReading(String id, int completed);

    io.reactivex.rxjava3.core.Completable linkReading(String storyId, String seasonPreviewId);

    io.reactivex.rxjava3.core.Completable deleteReading(String id);

    io.reactivex.rxjava3.core.Completable createReading(String storyId, String currentSeasonId, String currentEpisodeId);
}
