/*
 * Declares the chat-content store for chat types, sub items, references, assets and choice
 * history. Blocking calls save or remove rows by sub-item id. Rx calls save choice history, load
 * it by episode id, and act on an episode, navigation or item id.
 */
package app.story.db;

import app.chatdata.ChatAssetEntity;
import app.chatdata.ChatChoicesHistoryEntity;
import app.chatdata.ChatSubItemEntity;
import app.chatdata.ChatTypeEntity;
import app.story.entity.SubItemEntity;
import app.story.entity.SubItemRef;
import java.util.List;

/**
 * Store implemented by ChatContentDao (see StoriesDatabase).
 */
public interface SettingsStore {
    void saveBatch(List<ChatTypeEntity> entities);

    void saveAccount(ChatSubItemEntity choice);

    void removeSetting(String subItemId);

    void saveState(SubItemEntity detail);

    void deleteSetting(String subItemId);

    void saveSession(SubItemRef extra);

    void saveLink(ChatAssetEntity effect);

    io.reactivex.rxjava3.core.Completable saveItem(ChatChoicesHistoryEntity item);

    io.reactivex.rxjava3.core.Single<List<ChatChoicesHistoryEntity>> loadItems(String episodeId);

    io.reactivex.rxjava3.core.Completable loadSetting(String episodeId);

    io.reactivex.rxjava3.core.Completable loadSession(String navigationId);

    /**
     * The flag is set on the row selected by id and reported through a Completable.
     */
    io.reactivex.rxjava3.core.Completable setFlag(String id, boolean isAccepted);
}
