/*
 * Declares the store for episode and notification entities: one blocking update, plus Rx calls
 * that save, load and delete, the last two keyed by episode id.
 */
package app.story.db;

import app.chatdata.NotificationEntity;
import app.chatdata.StoryEpisodeEntity;
import java.util.List;

/**
 * Store implemented by LocalNotificationDao (see StoriesDatabase).
 */
public interface ChapterStore {
    void updateChapter(StoryEpisodeEntity vararg);

    io.reactivex.rxjava3.core.Completable saveChapter(NotificationEntity vararg);

    io.reactivex.rxjava3.core.Single<List<StoryEpisodeEntity>> loadChapters(String episodeId);

    io.reactivex.rxjava3.core.Completable deleteChapter(String episodeId);
}
