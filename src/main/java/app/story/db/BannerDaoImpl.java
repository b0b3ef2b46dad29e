/*
 * Saves banner rows and reads the banners of one group, each paired with the asset named by its
 * preview_asset_id. saveHistory writes one ContentEntity through an insert-or-replace adapter
 * inside a c()/q()/l() bracket. The callable from loadHistory walks the joined cursor twice. First
 * it collects preview asset ids as keys of a map with null values; then, after
 * loadAssetsForBanners has filled that map from the assets table, it builds one BannerWithAsset
 * per row. loadAssetsForBanners splits more than 999 ids into batches and resolves each batch
 * through a recursive call.
 */
package app.story.db;

import android.database.Cursor;

import app.db.DateConverter;
import app.story.entity.AssetEntity;
import app.story.entity.ContentEntity;
import billing.model.BannerWithAsset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Implements HistoryStore; the asset lookup here does not go through AssetDaoImpl and reads the
 * assets table with its own SQL.
 */
public final class BannerDaoImpl implements HistoryStore {
    public final j1.r_2 database;
    /**
     * Binds nine banner columns by position; as the bind order and column list line up, isLocked
     * is written to title_hidden and isHidden to sensitive.
     */
    public final j1.i_2 bannerInsertionAdapter;
    /**
     * The write callback only checks it with Objects.requireNonNull, while the asset rows read in
     * loadAssetsForBanners pass their type through its toType.
     */
    public final DateConverter converters = new DateConverter();

    public BannerDaoImpl(j1.r_2 roomDatabase) {
        this.database = roomDatabase;
        this.bannerInsertionAdapter = new j1.i_2(roomDatabase) {
            @Override
            public final void d(n1.f_2 supportSQLiteStatement, Object obj) {
                ContentEntity entity = (ContentEntity) obj;
                // Nullable strings go through E when null and through t otherwise, at the position
                // of their column in b().
                if (entity.id == null) {
                    supportSQLiteStatement.E(1);
                } else {
                    supportSQLiteStatement.t(1, entity.id);
                }
                if (entity.storyId == null) {
                    supportSQLiteStatement.E(2);
                } else {
                    supportSQLiteStatement.t(2, entity.storyId);
                }
                if (entity.episodeId == null) {
                    supportSQLiteStatement.E(3);
                } else {
                    supportSQLiteStatement.t(3, entity.episodeId);
                }
                if (entity.storyGroupId == null) {
                    supportSQLiteStatement.E(4);
                } else {
                    supportSQLiteStatement.t(4, entity.storyGroupId);
                }
                if (entity.title == null) {
                    supportSQLiteStatement.E(5);
                } else {
                    supportSQLiteStatement.t(5, entity.title);
                }
                DateConverter converters = BannerDaoImpl.this.converters;
                int contentType = entity.contentType;
                Objects.requireNonNull(converters);
                // contentType is stored as its raw int; loadHistory maps it back and turns any
                // value other than 1, 2 or 3 into 1.
                supportSQLiteStatement.X(6, contentType);
                // Booleans are stored as 1 or 0.
                supportSQLiteStatement.X(7, entity.isLocked ? 1 : 0);
                supportSQLiteStatement.X(8, entity.isHidden ? 1 : 0);
                if (entity.previewAssetId == null) {
                    supportSQLiteStatement.E(9);
                } else {
                    supportSQLiteStatement.t(9, entity.previewAssetId);
                }
            }

            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `banners` (`id`,`story_id`,`episode_id`,`story_group_id`,`title`,`content_type`,`title_hidden`,`sensitive`,`preview_asset_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public final void saveHistory(ContentEntity contentEntity) {
        // database.b() comes first; q() follows only a g() that returned, and l() runs in the
        // finally even when g() throws.
        this.database.b();
        this.database.c();
        try {
            this.bannerInsertionAdapter.g(contentEntity);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    /**
     * Fills assetsById in place. On entry its keys are the wanted asset ids; on return, each key
     * that matched an assets row maps to a new AssetEntity and the rest keep their value. An empty
     * key set returns without a query.
     */
    public final void loadAssetsForBanners(r.a_2<String, AssetEntity> assetsById) {
        StringBuilder builder;
        java.util.Set<String> keySet = assetsById.keySet();
        if (!keySet.isEmpty()) {
            // Large key sets are looked up in batches of 999 bound arguments
            if (assetsById.size() > 999) {
                // Example: 2500 keys fill batches of 999 and 999 inside the loop and 502 in the
                // final branch. Each batch holds at most 999 keys, so the recursive call takes the
                // single-query path, and putAll copies its values back into assetsById.
                r.a_2<String, AssetEntity> batch = new r.a_2<>(999);
                int count = assetsById.size();
                int index = 0;
                int batchSize = 0;
                while (true) {
                    if (index < count) {
                        batch.put((String) assetsById.h(index), null);
                        batchSize++;
                        if (batchSize == 999) {
                            loadAssetsForBanners(batch);
                            assetsById.putAll(batch);
                            batch = new r.a_2<>(999);
                            batchSize = 0;
                        }
                        index++;
                    } else {
                        if (batchSize > 0) {
                            loadAssetsForBanners(batch);
                            assetsById.putAll(batch);
                            return;
                        }
                        return;
                    }
                }
            } else {
                builder = android.support.v4.media.b_2.c("SELECT `id`,`type`,`url`,`hash`,`size`,`scale`,`local_path`,`local_hash` FROM `assets` WHERE `id` IN (");
                int size = androidx.activity.result.d_2.b(keySet, builder, ")");
                final j1.t_2 acquire = j1.t_2.g(builder.toString(), size + 0);
                Iterator it = keySet.iterator();
                // Arguments are numbered from 1 in the key set's iteration order, one per key, and
                // a null key is bound through E.
                int argIndex = 1;
                while (true) {
                    Iterator keyIterator = it;
                    if (!keyIterator.hasNext()) {
                        break;
                    }
                    String str = (String) keyIterator.next();
                    if (str == null) {
                        acquire.E(argIndex);
                    } else {
                        acquire.t(argIndex, str);
                    }
                    argIndex++;
                }
                // Asset fields are read at fixed positions 0 to 7, matching the explicit column
                // list in the SELECT. Only the id index is looked up by name, and when l1.b_2.a
                // gives -1 no row is read.
                Cursor query = l1.c_2.b(this.database, acquire, false);
                try {
                    int columnIndex = l1.b_2.a(query, "id");
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            String key = query.getString(columnIndex);
                            // Rows whose id is not a key are skipped, and a match replaces that
                            // key's value.
                            if (assetsById.containsKey(key)) {
                                String id = query.isNull(0) ? null : query.getString(0);
                                int type = this.converters.toType(query.getInt(1));
                                String url = query.isNull(2) ? null : query.getString(2);
                                String hash = query.isNull(3) ? null : query.getString(3);
                                long assetSize = query.getLong(4);
                                float scale = query.getFloat(5);
                                String localPath = query.isNull(6) ? null : query.getString(6);
                                String localHash = query.isNull(7) ? null : query.getString(7);
                                assetsById.put(key, new AssetEntity(id, type, url, hash, assetSize, scale, localPath, localHash));
                            }
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
    }

    @Override
    public final ei.h_2<List<BannerWithAsset>> loadHistory(String str, int limit) {
        // Binds the group id and limit now; LIMIT caps the joined rows, so a limit of 10 yields at
        // most 10 BannerWithAsset entries.
        final j1.t_2 acquire = j1.t_2
                .g("\n        SELECT * FROM banners \n        INNER JOIN banner_to_group_relation ON banners.id=banner_to_group_relation.banner_id\n        WHERE banner_to_group_relation.group_id=?\n        LIMIT ?\n    ", 2);
        if (str == null) {
            acquire.E(1);
        } else {
            acquire.t(1, str);
        }
        acquire.X(2, limit);
        // Lists the two tables the SQL reads plus assets, which loadAssetsForBanners reads inside
        // the callable.
        return j1.v_2.a(this.database, false,
                new String[]{"assets", "banners", "banner_to_group_relation"},
                new Callable<List<BannerWithAsset>>() {
                    @Override
                    public final List<BannerWithAsset> call() {
                        BannerWithAsset bannerWithAsset;
                        ContentEntity contentEntity;
                        j1.t_2 roomSQLiteQuery = acquire;
                        Cursor query = l1.c_2.b(BannerDaoImpl.this.database, roomSQLiteQuery, true);
                        try {
                            int idColumn = l1.b_2.b(query, "id");
                            int storyIdColumn = l1.b_2.b(query, "story_id");
                            int episodeIdColumn = l1.b_2.b(query, "episode_id");
                            int storyGroupIdColumn = l1.b_2.b(query, "story_group_id");
                            int titleColumn = l1.b_2.b(query, "title");
                            int contentTypeColumn = l1.b_2.b(query, "content_type");
                            int titleHiddenColumn = l1.b_2.b(query, "title_hidden");
                            int sensitiveColumn = l1.b_2.b(query, "sensitive");
                            int previewAssetIdColumn = l1.b_2.b(query, "preview_asset_id");
                            // First pass: every preview_asset_id becomes a key with a null value,
                            // so banners that share a preview asset cause a single lookup.
                            r.a_2<String, AssetEntity> assetsById = new r.a_2<>();
                            while (query.moveToNext()) {
                                String previewAssetId = query.getString(previewAssetIdColumn);
                                assetsById.put(previewAssetId, null);
                            }
                            // Position -1 is before the first row, so the second moveToNext loop
                            // starts again at row one.
                            query.moveToPosition(-1);
                            // This must run between the two passes, because the second pass reads
                            // the values this call puts into the map.
                            BannerDaoImpl.this.loadAssetsForBanners(assetsById);
                            ArrayList arrayList = new ArrayList(query.getCount());
                            while (query.moveToNext()) {
                                // A row with all nine banner columns NULL yields a null banner,
                                // but a BannerWithAsset is still added for it.
                                if (query.isNull(idColumn) && query.isNull(storyIdColumn) && query.isNull(episodeIdColumn) && query.isNull(storyGroupIdColumn) && query.isNull(titleColumn) && query.isNull(contentTypeColumn) && query.isNull(titleHiddenColumn) && query.isNull(sensitiveColumn) && query.isNull(previewAssetIdColumn)) {
                                    contentEntity = null;
                                } else {
                                    String id = query.isNull(idColumn) ? null : query.getString(idColumn);
                                    String storyId = query.isNull(storyIdColumn) ? null : query.getString(storyIdColumn);
                                    String episodeId = query.isNull(episodeIdColumn) ? null : query.getString(episodeIdColumn);
                                    String storyGroupId = query.isNull(storyGroupIdColumn) ? null : query.getString(storyGroupIdColumn);
                                    String title = query.isNull(titleColumn) ? null : query.getString(titleColumn);
                                    int storedType = query.getInt(contentTypeColumn);
                                    Objects.requireNonNull(BannerDaoImpl.this.converters);
                                    // Map the stored value back to its content type, falling back to the first one
                                    int contentType;
                                    // Example: a stored 2 matches the second candidate and stays
                                    // 2, while a stored 0 or 7 matches none and becomes 1.
                                    int[] contentTypes = new int[]{1, 2, 3};
                                    int length = contentTypes.length;
                                    int index = 0;
                                    while (true) {
                                        if (index >= length) {
                                            contentType = 1;
                                            break;
                                        }
                                        int candidate = contentTypes[index];
                                        if (storedType == candidate) {
                                            contentType = candidate;
                                            break;
                                        }
                                        index++;
                                    }
                                    // Any nonzero int reads as true, so a stored 1 gives true and
                                    // 0 gives false.
                                    boolean titleHidden = query.getInt(titleHiddenColumn) != 0;
                                    boolean sensitive = query.getInt(sensitiveColumn) != 0;
                                    contentEntity = new ContentEntity(id, storyId, episodeId, storyGroupId, title, contentType, titleHidden, sensitive,
                                            query.isNull(previewAssetIdColumn) ? null : query.getString(previewAssetIdColumn));
                                }
                                // Looks up the same string that was used as a key in the first
                                // pass; an id with no assets row keeps its null value, so the
                                // asset is null.
                                String previewAssetKey = query.getString(previewAssetIdColumn);
                                AssetEntity assetEntity = assetsById.getOrDefault(previewAssetKey, null);
                                bannerWithAsset = new BannerWithAsset();
                                bannerWithAsset.banner = contentEntity;
                                bannerWithAsset.asset = assetEntity;

                                arrayList.add(bannerWithAsset);
                            }
                            return arrayList;
                        } finally {
                            // Only the cursor is closed here; acquire goes to h() only in
                            // finalize.
                            query.close();
                        }
                    }

                    @Override
                    public final void finalize() {
                        acquire.h();
                    }
                });
    }
}
