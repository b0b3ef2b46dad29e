package app.story.db;

import app.story.entity.ItemEntity;
import java.util.List;

/**
 * Store implemented by ContentGroupDao (see StoriesDatabase).
 */
public interface ProfileStore {
    void saveProfile(ItemEntity group);

    void clearProfiles();

    io.reactivex.rxjava3.core.Flowable<List<ItemEntity>> loadProfiles();
}
