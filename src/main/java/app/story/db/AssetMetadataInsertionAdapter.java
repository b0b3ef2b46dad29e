/*
 * Writes one AssetMetaDataEntity into assets_metadata, replacing a row that conflicts on a key.
 * b() supplies the SQL, and d() binds asset_id, duration and thumbnail at positions 1 to 3 in the
 * order of its column list; AssetDaoImpl.saveContent calls g() on it.
 */
package app.story.db;

import app.story.entity.AssetMetaDataEntity;

public final class AssetMetadataInsertionAdapter extends j1.i_2 {
    public AssetMetadataInsertionAdapter(j1.r_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `assets_metadata` (`asset_id`,`duration`,`thumbnail`) VALUES (?,?,?)";
    }

    @Override
    public final void d(n1.f_2 supportSQLiteStatement, Object obj) {
        AssetMetaDataEntity assetMetaDataEntity = (AssetMetaDataEntity) obj;
        if (assetMetaDataEntity.assetId == null) {
            supportSQLiteStatement.E(1);
        } else {
            supportSQLiteStatement.t(1, assetMetaDataEntity.assetId);
        }
        // duration is always bound; only the two string fields can become NULL.
        supportSQLiteStatement.X(2, assetMetaDataEntity.duration);
        if (assetMetaDataEntity.thumbnail == null) {
            supportSQLiteStatement.E(3);
        } else {
            supportSQLiteStatement.t(3, assetMetaDataEntity.thumbnail);
        }
    }
}
