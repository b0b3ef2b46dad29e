/*
 * Saving one item is a plain call, while loading returns a Flowable that can emit successive lists
 * and deleting by string ids returns a Completable.
 */
package app.story.db;

import app.story.entity.StoryAddedEntity;
import java.util.List;
import relation.StoryListItem;

/**
 * Store implemented by ReadingListDao (see StoriesDatabase).
 */
public interface TagStore {
    void saveTag(StoryAddedEntity item);

    io.reactivex.rxjava3.core.Flowable<List<StoryListItem>> loadTags(int limit);

    io.reactivex.rxjava3.core.Completable deleteTags(List<String> ids);
}
