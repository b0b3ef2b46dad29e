/*
 * Declares the episode library. Blocking saves, updates and deletes are keyed by episode or item
 * id. One blocking read assembles an episode with its relations. Completables cover bulk resets
 * and saving reading progress and time.
 */
package app.story.db;

import app.chatdata.EpisodeContentItemEntity;
import app.chatdata.EpisodeItemEntity;
import app.chatdata.EpisodeItemUserEntity;
import app.chatdata.NavigationItemEntity;
import app.chatdata.NavigationTransitionEntity;
import app.story.entity.EpisodeEntity;
import app.storydata.EpisodeWithRelations;

/**
 * Store implemented by StoryDaoImpl (see StoriesDatabase): episodes and their items, content
 * items, users and navigation.
 */
public interface LibraryStore {
    void saveEpisode(EpisodeEntity episode);

    void saveEpisodeItem(EpisodeItemEntity item);

    void saveContentItem(EpisodeContentItemEntity item);

    void saveUser(EpisodeItemUserEntity user);

    void saveNavigation(NavigationItemEntity item);

    void saveTransition(NavigationTransitionEntity transition);

    void setDownloaded(String episodeId);

    /**
     * StoryDaoImpl binds rootItemId before episodeId, following its statement's placeholder order
     * rather than this parameter order.
     */
    void setRootItem(String episodeId, String rootItemId);

    void resetEpisode(String episodeId);

    void deleteEpisodeItem(String id);

    void deleteNavigation(String id);

    /**
     * A blocking call. StoryDaoImpl reads the episode and all of its relations inside one
     * transaction and returns null for an unknown id.
     */
    EpisodeWithRelations loadEpisode(String episodeId);

    io.reactivex.rxjava3.core.Completable clearHistory();

    io.reactivex.rxjava3.core.Completable resetProgress();

    io.reactivex.rxjava3.core.Completable resetPositions();

    io.reactivex.rxjava3.core.Completable resetStates();

    /**
     * StoryDaoImpl binds the float as a double, after the two item ids, with the episode id last.
     */
    io.reactivex.rxjava3.core.Completable saveProgress(String episodeId, String episodeItemId, String episodeContentItemId, float progress);

    io.reactivex.rxjava3.core.Completable saveTime(String episodeId, long timestamp);

    void deleteBook(String episodeId);
}
