/*
 * Declares the asset store: blocking calls that save metadata and insert, update or remove assets,
 * plus a delete and a Single list load, both keyed by a string, and clearAll.
 */
package app.story.db;

import app.story.entity.AssetEntity;
import app.story.entity.AssetMetaDataEntity;
import java.util.List;

/**
 * Store implemented by AssetDaoImpl (see StoriesDatabase).
 */
public interface ContentStore {
    void saveContent(AssetMetaDataEntity assetMetaDataEntity);

    void insertContent(AssetEntity assetEntity);

    void updateContent(AssetEntity assetEntity);

    void removeContent(AssetEntity assetEntity);

    void deleteContent(String str);

    io.reactivex.rxjava3.core.Single<List<AssetEntity>> loadContents(String str);

    void clearAll();
}
