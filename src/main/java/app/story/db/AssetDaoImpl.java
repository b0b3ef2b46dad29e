/*
 * Stores and reads AssetEntity rows in the assets table and AssetMetaDataEntity rows in
 * assets_metadata. Writes use statement adapters built once in the constructor, and each adapter's
 * bind callback sets values by position in the order of the column list in its SQL. Each write
 * runs between database.c() and a finally that calls database.l(), and database.q() is reached
 * only after the write returned. removeContent and clearAll open such a bracket and then call the
 * single-row writes, which open their own bracket inside it. Reads map cursor rows to new entities
 * and close the cursor in a finally.
 */
package app.story.db;

import android.database.Cursor;

import app.db.DateConverter;
import app.story.entity.AssetEntity;
import app.story.entity.AssetMetaDataEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * removeContent and clearAll are built from the lookups and single-row writes below, so changing a
 * write's SQL or bracket changes them too.
 */
public final class AssetDaoImpl implements ContentStore {
    /**
     * The single database that every adapter, statement and query in this class is built on.
     */
    public final j1.r_2 database;
    /**
     * Its SQL is INSERT OR REPLACE, so inserting an id that conflicts with a stored row overwrites
     * all eight columns, local_path and local_hash included.
     */
    public final j1.i_2 assetInsertionAdapter;
    public final AssetMetadataInsertionAdapter assetMetadataInsertionAdapter;
    /**
     * Binds the same eight columns as the insert adapter, then binds the id again at position 9
     * for the WHERE clause.
     */
    public final j1.i_2 assetUpdateAdapter;
    /**
     * Its SQL has a single placeholder, which deleteContent binds with the episode id.
     */
    public final AssetsByEpisodeDeleteStatement deleteByEpisodeStatement;
    /**
     * The bind callbacks only pass it to Objects.requireNonNull and write the raw int type, while
     * the read methods pass each stored type through its toType.
     */
    public final DateConverter converters = new DateConverter();

    /** For a caller that holds the database as a RoomDatabase (it is the generated j1.r_2 one). */
    public AssetDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        // The cast throws ClassCastException if the RoomDatabase passed in is not a j1.r_2.
        this((j1.r_2) roomDatabase);
    }

    public AssetDaoImpl(j1.r_2 roomDatabase) {
        this.database = roomDatabase;
        this.assetInsertionAdapter = new j1.i_2(roomDatabase) {
            @Override
            public final void d(n1.f_2 supportSQLiteStatement, Object obj) {
                AssetEntity entity = (AssetEntity) obj;
                // Each nullable string goes through E when null and through t with its value
                // otherwise; the first argument is the position and must follow the column order
                // returned by b().
                if (entity.id == null) {
                    supportSQLiteStatement.E(1);
                } else {
                    supportSQLiteStatement.t(1, entity.id);
                }
                DateConverter converters = AssetDaoImpl.this.converters;
                int type = entity.type;
                Objects.requireNonNull(converters);
                // The type is bound as its plain int, which is the same int toType receives when
                // the row is read back.
                supportSQLiteStatement.X(2, type);
                if (entity.url == null) {
                    supportSQLiteStatement.E(3);
                } else {
                    supportSQLiteStatement.t(3, entity.url);
                }
                if (entity.hash == null) {
                    supportSQLiteStatement.E(4);
                } else {
                    supportSQLiteStatement.t(4, entity.hash);
                }
                // size is bound with X and scale with G, at positions 5 and 6 as in the column
                // list.
                supportSQLiteStatement.X(5, entity.size);
                supportSQLiteStatement.G(6, entity.scale);
                if (entity.localPath == null) {
                    supportSQLiteStatement.E(7);
                } else {
                    supportSQLiteStatement.t(7, entity.localPath);
                }
                if (entity.localHash == null) {
                    supportSQLiteStatement.E(8);
                } else {
                    supportSQLiteStatement.t(8, entity.localHash);
                }
            }

            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `assets` (`id`,`type`,`url`,`hash`,`size`,`scale`,`local_path`,`local_hash`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.assetMetadataInsertionAdapter = new AssetMetadataInsertionAdapter(roomDatabase);
        this.assetUpdateAdapter = new j1.i_2(roomDatabase) {
            @Override
            public final void d(n1.f_2 supportSQLiteStatement, Object obj) {
                AssetEntity entity = (AssetEntity) obj;
                if (entity.id == null) {
                    supportSQLiteStatement.E(1);
                } else {
                    supportSQLiteStatement.t(1, entity.id);
                }
                DateConverter converters = AssetDaoImpl.this.converters;
                int type = entity.type;
                Objects.requireNonNull(converters);
                supportSQLiteStatement.X(2, type);
                if (entity.url == null) {
                    supportSQLiteStatement.E(3);
                } else {
                    supportSQLiteStatement.t(3, entity.url);
                }
                if (entity.hash == null) {
                    supportSQLiteStatement.E(4);
                } else {
                    supportSQLiteStatement.t(4, entity.hash);
                }
                supportSQLiteStatement.X(5, entity.size);
                supportSQLiteStatement.G(6, entity.scale);
                if (entity.localPath == null) {
                    supportSQLiteStatement.E(7);
                } else {
                    supportSQLiteStatement.t(7, entity.localPath);
                }
                if (entity.localHash == null) {
                    supportSQLiteStatement.E(8);
                } else {
                    supportSQLiteStatement.t(8, entity.localHash);
                }
                // Position 9 fills WHERE `id` = ? with the same id as position 1, so the SET never
                // gives a row a different id.
                if (entity.id == null) {
                    supportSQLiteStatement.E(9);
                } else {
                    supportSQLiteStatement.t(9, entity.id);
                }
            }

            @Override
            public final String b() {
                // With OR ABORT, a constraint violation aborts this statement, and an id with no
                // stored row changes nothing.
                return "UPDATE OR ABORT `assets` SET `id` = ?,`type` = ?,`url` = ?,`hash` = ?,`size` = ?,`scale` = ?,`local_path` = ?,`local_hash` = ? WHERE `id` = ?";
            }
        };
        this.deleteByEpisodeStatement = new AssetsByEpisodeDeleteStatement(roomDatabase);
    }

    /**
     * database.b() runs before the bracket; q() follows only a g() that returned, and the finally
     * calls l() even when g() throws.
     */
    @Override
    public final void saveContent(AssetMetaDataEntity assetMetaDataEntity) {
        this.database.b();
        this.database.c();
        try {
            this.assetMetadataInsertionAdapter.g(assetMetaDataEntity);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    /**
     * Same bracket as saveContent; the insert adapter replaces a conflicting row rather than
     * failing.
     */
    @Override
    public final void insertContent(AssetEntity assetEntity) {
        this.database.b();
        this.database.c();
        try {
            this.assetInsertionAdapter.g(assetEntity);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    /**
     * Calls e() on the update adapter where the insert methods call g(); the row to change is
     * found by the entity's id.
     */
    @Override
    public final void updateContent(AssetEntity assetEntity) {
        this.database.b();
        this.database.c();
        try {
            this.assetUpdateAdapter.e(assetEntity);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    // Inserts the asset, or updates it while keeping the stored local path and hash
    @Override
    public final void removeContent(AssetEntity assetEntity) {
        // Example: if id A is stored with local path P and hash H, a call with a new A passes P
        // and H to withLocalPaths on the incoming entity and updates with the result, while an
        // unknown id is inserted as given. The lookup and the write both run inside this method's
        // c()/l() bracket.
        this.database.c();
        try {
            AssetEntity findAssetById = findAssetById(assetEntity.id);
            if (findAssetById == null) {
                insertContent(assetEntity);
            } else {
                updateContent(assetEntity.withLocalPaths(
                        findAssetById.localPath, findAssetById.localHash));
            }
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    @Override
    public final void deleteContent(String str) {
        this.database.b();
        // The statement is taken and bound before the bracket and passed back to c() in the
        // finally, after l(), so it is handed back even when y() throws.
        n1.f_2 acquire = this.deleteByEpisodeStatement.a();
        // A null episode id is bound through E; in SQL, episode_id = NULL is never true, so in
        // that case no asset is deleted.
        if (str == null) {
            acquire.E(1);
        } else {
            acquire.t(1, str);
        }
        this.database.c();
        try {
            acquire.y();
            this.database.q();
        } finally {
            this.database.l();
            this.deleteByEpisodeStatement.c(acquire);
        }
    }

    /**
     * Runs the id lookup with one bound argument and maps at most one row; each column index is
     * found by name with l1.b_2.b before any row is read.
     */
    public final AssetEntity findAssetById(String str) {
        AssetEntity assetEntity;
        final j1.t_2 acquire = j1.t_2.g("SELECT * FROM assets WHERE id = ?", 1);
        if (str == null) {
            acquire.E(1);
        } else {
            acquire.t(1, str);
        }
        this.database.b();
        Cursor query = l1.c_2.b(this.database, acquire, false);
        try {
            int idColumn = l1.b_2.b(query, "id");
            int typeColumn = l1.b_2.b(query, "type");
            int urlColumn = l1.b_2.b(query, "url");
            int hashColumn = l1.b_2.b(query, "hash");
            int sizeColumn = l1.b_2.b(query, "size");
            int scaleColumn = l1.b_2.b(query, "scale");
            int localPathColumn = l1.b_2.b(query, "local_path");
            int localHashColumn = l1.b_2.b(query, "local_hash");
            // An empty result gives null; when several rows match, only the first is mapped.
            if (query.moveToFirst()) {
                String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                int type = this.converters.toType(query.getInt(typeColumn));
                String url = query.isNull(urlColumn) ? null : query.getString(urlColumn);
                String hash = query.isNull(hashColumn) ? null : query.getString(hashColumn);
                long size = query.getLong(sizeColumn);
                float scale = query.getFloat(scaleColumn);
                String localPath = query.isNull(localPathColumn) ? null : query.getString(localPathColumn);
                String localHash = query.isNull(localHashColumn) ? null : query.getString(localHashColumn);
                assetEntity = new AssetEntity(id, type, url, hash, size, scale, localPath, localHash);

            } else {
                assetEntity = null;
            }
            return assetEntity;
        } finally {
            // This runs on the return path too: the cursor is closed and acquire goes to h()
            // whether or not mapping threw.
            query.close();
            acquire.h();
        }
    }

    /**
     * Returns the metadata of the asset, or null when none is stored.
     */
    public final AssetMetaDataEntity findMetadataById(String str) {
        // Unlike the other lookups, this one uses the androidx Room API directly: acquire with one
        // argument, bindNull or bindString, and assertNotMainThread, which throws on the main
        // thread, before the query.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM assets_metadata WHERE asset_id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotMainThread();
        Cursor query = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            int thumbnailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            // Only the first matching row is mapped; a NULL thumbnail becomes null, and when there
            // is no row the method returns null.
            return query.moveToFirst() ? new AssetMetaDataEntity(
                    query.getString(androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "asset_id")),
                    query.getLong(androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration")),
                    query.isNull(thumbnailColumn) ? null : query.getString(thumbnailColumn)) : null;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Maps every row of assets into an ArrayList sized to the cursor's count, so an empty table
     * gives an empty list rather than null; clearAll relies on the ArrayList type when it casts
     * the result.
     */
    public final List<AssetEntity> getAllAssets() {
        final j1.t_2 acquire = j1.t_2.g("SELECT * FROM assets", 0);
        this.database.b();
        Cursor query = l1.c_2.b(this.database, acquire, false);
        try {
            int idColumn = l1.b_2.b(query, "id");
            int typeColumn = l1.b_2.b(query, "type");
            int urlColumn = l1.b_2.b(query, "url");
            int hashColumn = l1.b_2.b(query, "hash");
            int sizeColumn = l1.b_2.b(query, "size");
            int scaleColumn = l1.b_2.b(query, "scale");
            int localPathColumn = l1.b_2.b(query, "local_path");
            int localHashColumn = l1.b_2.b(query, "local_hash");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                int type = this.converters.toType(query.getInt(typeColumn));
                String url = query.isNull(urlColumn) ? null : query.getString(urlColumn);
                String hash = query.isNull(hashColumn) ? null : query.getString(hashColumn);
                long size = query.getLong(sizeColumn);
                float scale = query.getFloat(scaleColumn);
                String localPath = query.isNull(localPathColumn) ? null : query.getString(localPathColumn);
                String localHash = query.isNull(localHashColumn) ? null : query.getString(localHashColumn);
                arrayList.add(new AssetEntity(id, type, url, hash, size, scale, localPath, localHash));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.h();
        }
    }

    @Override
    public final ei.t_2<List<AssetEntity>> loadContents(String str) {
        // The join yields one row per relation link, so an asset linked twice to the same episode
        // appears twice. The argument is bound now, but the query only runs when the callable
        // given to j1.v_2.b is called.
        final j1.t_2 acquire = j1.t_2.g("SELECT * FROM assets a INNER JOIN asset_to_episode_relation r ON a.id=r.asset_id  WHERE r.episode_id=?", 1);
        if (str == null) {
            acquire.E(1);
        } else {
            acquire.t(1, str);
        }
        return j1.v_2.b(new Callable<List<AssetEntity>>() {
            @Override
            public final List<AssetEntity> call() {
                j1.t_2 roomSQLiteQuery = acquire;
                // Columns are looked up by name rather than by position, because SELECT * over the
                // join also returns the relation table's columns.
                Cursor query = l1.c_2.b(AssetDaoImpl.this.database, roomSQLiteQuery, false);
                try {
                    int idColumn = l1.b_2.b(query, "id");
                    int typeColumn = l1.b_2.b(query, "type");
                    int urlColumn = l1.b_2.b(query, "url");
                    int hashColumn = l1.b_2.b(query, "hash");
                    int sizeColumn = l1.b_2.b(query, "size");
                    int scaleColumn = l1.b_2.b(query, "scale");
                    int localPathColumn = l1.b_2.b(query, "local_path");
                    int localHashColumn = l1.b_2.b(query, "local_hash");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                        int type = AssetDaoImpl.this.converters
                                .toType(query.getInt(typeColumn));
                        String url = query.isNull(urlColumn) ? null : query.getString(urlColumn);
                        String hash = query.isNull(hashColumn) ? null : query.getString(hashColumn);
                        long size = query.getLong(sizeColumn);
                        float scale = query.getFloat(scaleColumn);
                        String localPath = query.isNull(localPathColumn) ? null : query.getString(localPathColumn);
                        String localHash = query.isNull(localHashColumn) ? null : query.getString(localHashColumn);
                        arrayList.add(new AssetEntity(id, type, url, hash, size, scale, localPath, localHash));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // call() closes only its cursor; acquire goes to h() only here, when this callable is
            // finalized.
            @Override
            public final void finalize() {
                acquire.h();
            }
        });
    }

    // Resets the local path and hash of every stored asset
    @Override
    public final void clearAll() {
        // Every row is read before any update, and all updates run inside this bracket, each with
        // its own inner c()/l() pair; with no rows the loop is skipped and q() still runs.
        this.database.c();
        try {
            Iterator it = ((ArrayList) getAllAssets()).iterator();
            while (it.hasNext()) {
                updateContent(((AssetEntity) it.next()).withLocalPaths("", ""));
            }
            this.database.q();
        } finally {
            this.database.l();
        }
    }
}
