package app.story.db;

import app.story.entity.AssetMetaDataEntity;

/**
 * Binds one `assets_metadata` row. With INSERT OR REPLACE, a row that conflicts on a unique key is
 * replaced.
 */
public final class AssetMetadataInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public AssetMetadataInsertionAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `assets_metadata` (`asset_id`,`duration`,`thumbnail`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AssetMetaDataEntity assetMetaDataEntity = (AssetMetaDataEntity) obj;
        if (assetMetaDataEntity.assetId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, assetMetaDataEntity.assetId);
        }
        // Duration is a primitive and is always bound as a value.
        supportSQLiteStatement.bindLong(2, assetMetaDataEntity.duration);
        if (assetMetaDataEntity.thumbnail == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, assetMetaDataEntity.thumbnail);
        }
    }
}
