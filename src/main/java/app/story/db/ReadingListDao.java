/*
 * Keeps the reading list of stories. saveTag adds a story or refreshes its added date, loadTags
 * streams the list joined with story rows and preview assets, and deleteTags removes stories by
 * id. When insertIgnore returns -1, saveTag calls updateAddedDate, and both run inside saveTag's
 * own c/q/l span. loadTags reads its cursor twice: the first pass gathers preview_id and
 * season_preview_id keys, loadAssets fills those two maps from the assets table, and the second
 * pass builds each StoryListItem from the row and the filled maps. Date, asset type and tag
 * columns go through the shared DateConverter.
 */
package app.story.db;

import android.database.Cursor;

import app.story.entity.AssetEntity;
import app.story.entity.StoryAddedEntity;
import app.story.entity.StoryEntity;

import app.db.DateConverter;

import relation.StoryListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ReadingListDao implements TagStore {
    /**
     * Used both when binding added_date and when mapping asset type and tags on read.
     */
    public final DateConverter converter = new DateConverter();

    public final j1.r_2 database;

    /**
     * Anonymous insert for reading_list rows. In this class it is used only through insertIgnore.
     */
    public final j1.i_2 insertReadingItem;

    public final ReadingListUpdateQuery updateStatement;

    public ReadingListDao(j1.r_2 database) {
        super();
        this.database = database;
        this.insertReadingItem = new j1.i_2(database) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL. OR IGNORE makes SQLite skip a row that
                // breaks a constraint instead of failing.
                return "INSERT OR IGNORE INTO `reading_list` (`id`,`story_id`,`added_date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void d(n1.f_2 stmt, Object o) {
                StoryAddedEntity value = (StoryAddedEntity) o;
                stmt.X(1, value.id);
                if (value.storyId == null) {
                    stmt.E(2);
                } else {
                    stmt.t(2, value.storyId);
                }
                // added_date is stored as the long returned by converter.fromDate, not as the Date
                // object.
                final long _tmp = converter.fromDate(value.addedDate);
                stmt.X(3, _tmp);
            }
        };
        this.updateStatement = new ReadingListUpdateQuery(database);
    }

    @Override
    public void saveTag(StoryAddedEntity item) {
        database.c();
        try {
            // Already in the list: refresh its added date instead
            if (insertIgnore(item) == -1L) {
                // item.addedDate must be non-null here, since getTime() is called on it. Its
                // millisecond value is passed straight to the UPDATE.
                updateAddedDate(item.storyId, item.addedDate.getTime());
            }
            database.q();
        } finally {
            database.l();
        }
    }

    /**
     * Fills the values of map for its keys from the assets table, leaving null any key with no
     * matching row. Keys are only looked up and are never added or removed.
     */
    public void loadAssets(r.a_2<String, AssetEntity> map) {
        final Set<String> keySet = map.keySet();
        // An empty key set would build an empty IN list, so the method returns at once.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999
        if (map.size() > 999) {
            r.a_2<String, AssetEntity> tmpMap = new r.a_2<String, AssetEntity>(999);
            int mapIndex = 0;
            int fetchingCount = 0;
            while (mapIndex < map.size()) {
                tmpMap.put(map.h(mapIndex), null);
                mapIndex++;
                fetchingCount++;
                // For 2,500 keys this sends chunks of 999 and 999, then the check after the loop
                // sends the remaining 502. Each recursive call sees at most 999 keys and so takes
                // the direct query path below.
                if (fetchingCount == 999) {
                    loadAssets(tmpMap);
                    // putAll copies the filled values back. Every key of tmpMap came from map, so
                    // no new keys appear.
                    map.putAll(tmpMap);
                    // A new map is started rather than reusing the old one, so the previous
                    // chunk's entries stay as they were copied.
                    tmpMap = new r.a_2<String, AssetEntity>(999);
                    fetchingCount = 0;
                }
            }
            // Sends the last partial chunk. When the size is an exact multiple of 999,
            // fetchingCount is 0 here and nothing more is queried.
            if (fetchingCount > 0) {
                loadAssets(tmpMap);
                map.putAll(tmpMap);
            }
            return;
        }
        // The columns are listed explicitly, so the reads below can use fixed positions 0 to 7 in
        // this order.
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`type`,`url`,`hash`,`size`,`scale`,`local_path`,`local_hash` FROM `assets` WHERE `id` IN (");
        // One placeholder per key: for 3 keys the SQL ends with IN (?,?,?).
        final int _inputSize = keySet.size(); androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize); _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order starting at 1, one per placeholder. A null key takes E
        // instead of t.
        for (final String _item : keySet) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(database, _stmt, false);
        try {
            // If l1.b_2.a returns -1, the method returns and no value in map is set.
            final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");

            if (_cursorIndexOfId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                // Rows whose id is not a key of map are skipped, so only requested entries change.
                if (map.containsKey(_tmpKey)) {
                    final AssetEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }

                    final int _tmpType;
                    // type is read as an int and mapped through converter.toAssetType before it
                    // reaches AssetEntity.
                    final int _tmp = _cursor.getInt(1);
                    _tmpType = converter.toAssetType(_tmp);

                    final String _tmpUrl;
                    if (_cursor.isNull(2)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(2);
                    }
                    final String _tmpHash;
                    if (_cursor.isNull(3)) {
                        _tmpHash = null;
                    } else {
                        _tmpHash = _cursor.getString(3);
                    }
                    final long _tmpSize;
                    // size and scale are primitives and are read without the null check that the
                    // text columns get.
                    _tmpSize = _cursor.getLong(4);
                    final float _tmpScale;
                    _tmpScale = _cursor.getFloat(5);
                    final String _tmpLocalPath;
                    if (_cursor.isNull(6)) {
                        _tmpLocalPath = null;
                    } else {
                        _tmpLocalPath = _cursor.getString(6);
                    }
                    final String _tmpLocalHash;
                    if (_cursor.isNull(7)) {
                        _tmpLocalHash = null;
                    } else {
                        _tmpLocalHash = _cursor.getString(7);
                    }
                    _item_1 = new AssetEntity(_tmpId,_tmpType,_tmpUrl,_tmpHash,_tmpSize,_tmpScale,_tmpLocalPath,_tmpLocalHash);
                    // Replaces the null value for this key with the loaded asset.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs the reading_list insert in its own c/q/l span and returns the value of
     * insertReadingItem.h. saveTag compares this value with -1L.
     */
    public long insertIgnore(StoryAddedEntity storeTag) {
        database.b();
        database.c();
        try {
            long _result = insertReadingItem.h(storeTag);
            database.q();
            return _result;
        } finally {
            database.l();
        }
    }

    /**
     * Placeholder 1 is the new added_date and placeholder 2 the story_id, the order in
     * ReadingListUpdateQuery's SQL. Every reading_list row with that story_id gets the date.
     */
    public void updateAddedDate(String storyId, long date) {
        database.b();
        n1.f_2 _stmt = updateStatement.a();
        int _argIndex = 1;
        _stmt.X(_argIndex, date);
        _argIndex = 2;
        if (storyId == null) {
            _stmt.E(_argIndex);
        } else {
            _stmt.t(_argIndex, storyId);
        }
        database.c();
        try {
            _stmt.y();
            database.q();
        } finally {
            database.l();
            // The statement from a() goes back to c() in finally, even if y() throws.
            updateStatement.c(_stmt);
        }
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<StoryListItem>> loadTags(int limit) {
        // Joins stories to reading_list, newest added_date first, capped at limit rows.
        // hasDownloadedContent is 1 when any episode of the story has downloaded=1, else 0.
        String _sql = "\n        SELECT *, stories.id as id, (SELECT Count(id) > 0 FROM episodes WHERE story_id=stories.id AND downloaded=1) as hasDownloadedContent\n        FROM stories JOIN reading_list ON story_id=stories.id\n        ORDER BY added_date DESC\n        LIMIT ?\n        ";
        final j1.t_2 _statement = j1.t_2.g(_sql, 1);
        int _argIndex = 1;
        _statement.X(_argIndex, limit);
        // RxRoom.createFlowable reruns the Callable whenever one of the four named tables changes.
        // assets is listed because previews are loaded from it.
        return androidx.room.rxjava3.RxRoom.createFlowable(database, true, new String[]{"assets", "episodes", "stories", "reading_list"}, new Callable<List<StoryListItem>>() {
            @Override
            public List<StoryListItem> call() throws Exception {

                // Both cursor passes and both loadAssets calls run between database.c() and
                // database.l().
                database.c();
                try {
                    final Cursor _cursor = l1.c_2.b(database, _statement, true);
                    try {
                        final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfCreatedDate = l1.b_2.b(_cursor, "created_date");
                        final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfSeasonsCount = l1.b_2.b(_cursor, "seasonsCount");
                        final int _cursorIndexOfEpisodesCount = l1.b_2.b(_cursor, "episodesCount");
                        final int _cursorIndexOfEnded = l1.b_2.b(_cursor, "ended");
                        final int _cursorIndexOfPremium = l1.b_2.b(_cursor, "premium");
                        final int _cursorIndexOfSensitive = l1.b_2.b(_cursor, "sensitive");
                        final int _cursorIndexOfStatus = l1.b_2.b(_cursor, "status");
                        final int _cursorIndexOfTags = l1.b_2.b(_cursor, "tags");
                        final int _cursorIndexOfPreviewId = l1.b_2.b(_cursor, "preview_id");
                        final int _cursorIndexOfSeasonPreviewId = l1.b_2.b(_cursor, "season_preview_id");
                        final int _cursorIndexOfLikes = l1.b_2.b(_cursor, "likes");
                        final int _cursorIndexOfReads = l1.b_2.b(_cursor, "reads");
                        final int _cursorIndexOfCurrentSeasonId = l1.b_2.b(_cursor, "current_season_id");
                        final int _cursorIndexOfCurrentEpisodeId = l1.b_2.b(_cursor, "current_episode_id");
                        final int _cursorIndexOfPendingUpdate = l1.b_2.b(_cursor, "pending_update");
                        final int _cursorIndexOfNewContent = l1.b_2.b(_cursor, "new_content");
                        final int _cursorIndexOfCompleted = l1.b_2.b(_cursor, "completed");
                        final int _cursorIndexOfId_1 = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfId_2 = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfHasDownloadedContent = l1.b_2.b(_cursor, "hasDownloadedContent");
                        // Two key maps whose values start as null in the first pass and are filled
                        // by loadAssets.
                        final r.a_2<String, AssetEntity> _collectionAssets = new r.a_2<>();
                        final r.a_2<String, AssetEntity> _collectionSeasonPreviews = new r.a_2<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            // getString is used without a null check, so a NULL preview id becomes
                            // a null key.
                            _tmpKey = _cursor.getString(_cursorIndexOfPreviewId);
                            _collectionAssets.put(_tmpKey, null);
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _collectionSeasonPreviews.put(_tmpKey_1, null);
                        }
                        // Rewinds to before the first row so the second while loop starts again at
                        // row one.
                        _cursor.moveToPosition(-1);
                        loadAssets(_collectionAssets);
                        loadAssets(_collectionSeasonPreviews);
                        // Sized from the row count, which is at most limit.
                        final List<StoryListItem> _result = new ArrayList<StoryListItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final StoryListItem _item;
                            final StoryEntity _tmpStory;
                            // The story is null only when every listed story column is NULL. A row
                            // with any of them set builds a StoryEntity.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDate)
                                    && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSeasonsCount)
                                    && _cursor.isNull(_cursorIndexOfEpisodesCount) && _cursor.isNull(_cursorIndexOfEnded)
                                    && _cursor.isNull(_cursorIndexOfPremium) && _cursor.isNull(_cursorIndexOfSensitive)
                                    && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTags)
                                    && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfSeasonPreviewId)
                                    && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfReads)
                                    && _cursor.isNull(_cursorIndexOfCurrentSeasonId) && _cursor.isNull(_cursorIndexOfCurrentEpisodeId)
                                    && _cursor.isNull(_cursorIndexOfPendingUpdate) && _cursor.isNull(_cursorIndexOfNewContent)
                                    && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfId_1)
                                    && _cursor.isNull(_cursorIndexOfId_2))) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final Date _tmpCreatedDate;
                                final long _tmp;
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                                // created_date is read as a long and wrapped directly in a Date.
                                _tmpCreatedDate = new Date(_tmp);
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final int _tmpSeasonsCount;
                                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                                final int _tmpEpisodesCount;
                                _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
                                final boolean _tmpEnded;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfEnded);
                                // Boolean columns are read as ints, and any nonzero value means
                                // true. ended, premium, sensitive, pending_update, new_content and
                                // completed all follow this rule.
                                _tmpEnded = _tmp_1 != 0;
                                final boolean _tmpPremium;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
                                _tmpPremium = _tmp_2 != 0;
                                final boolean _tmpSensitive;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfSensitive);
                                _tmpSensitive = _tmp_3 != 0;
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfTags);
                                }
                                final List<String> _tmpTags;
                                // The raw tags text, or null, is turned into a list by
                                // converter.toTagList.
                                _tmpTags = converter.toTagList(_tmp_5);
                                final String _tmpPreviewId;
                                if (_cursor.isNull(_cursorIndexOfPreviewId)) {
                                    _tmpPreviewId = null;
                                } else {
                                    _tmpPreviewId = _cursor.getString(_cursorIndexOfPreviewId);
                                }
                                final String _tmpSeasonPreviewId;
                                if (_cursor.isNull(_cursorIndexOfSeasonPreviewId)) {
                                    _tmpSeasonPreviewId = null;
                                } else {
                                    _tmpSeasonPreviewId = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                                }
                                final int _tmpLikes;
                                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                                final int _tmpReads;
                                _tmpReads = _cursor.getInt(_cursorIndexOfReads);
                                final String _tmpCurrentSeasonId;
                                if (_cursor.isNull(_cursorIndexOfCurrentSeasonId)) {
                                    _tmpCurrentSeasonId = null;
                                } else {
                                    _tmpCurrentSeasonId = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                                }
                                final String _tmpCurrentEpisodeId;
                                if (_cursor.isNull(_cursorIndexOfCurrentEpisodeId)) {
                                    _tmpCurrentEpisodeId = null;
                                } else {
                                    _tmpCurrentEpisodeId = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                                }
                                final boolean _tmpPendingUpdate;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                                _tmpPendingUpdate = _tmp_6 != 0;
                                final boolean _tmpNewContent;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfNewContent);
                                _tmpNewContent = _tmp_7 != 0;
                                final boolean _tmpCompleted;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfCompleted);
                                _tmpCompleted = _tmp_8 != 0;
                                if (!_cursor.isNull(_cursorIndexOfId_1)) {
                                    _cursor.getString(_cursorIndexOfId_1);
                                }
                                if (!_cursor.isNull(_cursorIndexOfId_2)) {
                                    _cursor.getString(_cursorIndexOfId_2);
                                }
                                _tmpStory = new StoryEntity(_tmpId,_tmpCreatedDate,_tmpTitle,_tmpSeasonsCount,_tmpEpisodesCount,_tmpEnded,_tmpPremium,_tmpSensitive,_tmpStatus,_tmpTags,_tmpPreviewId,_tmpSeasonPreviewId,_tmpLikes,_tmpReads,_tmpCurrentSeasonId,_tmpCurrentEpisodeId,_tmpPendingUpdate,_tmpNewContent,_tmpCompleted);
                            } else {
                                _tmpStory = null;
                            }
                            final AssetEntity _tmpPreview;
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfPreviewId);
                            // A preview id with no asset row, or a null key, yields null through
                            // getOrDefault.
                            _tmpPreview = _collectionAssets.getOrDefault(_tmpKey_2, null);
                            final AssetEntity _tmpSeasonPreview;
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _tmpSeasonPreview = _collectionSeasonPreviews.getOrDefault(_tmpKey_3, null);
                            final boolean _tmpIsDownloaded;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfHasDownloadedContent);
                            // hasDownloadedContent comes from the subquery, so 1 becomes true and
                            // 0 false.
                            _tmpIsDownloaded = _tmp_9 != 0;
                            // The story and both previews are set after construction, and any of
                            // them may be null.
                            _item = new StoryListItem(_tmpIsDownloaded);
                            _item.story = _tmpStory;
                            _item.preview = _tmpPreview;
                            _item.seasonPreview = _tmpSeasonPreview;
                            _result.add(_item);
                        }

                        // database.q() is reached only if both passes finish without throwing,
                        // while database.l() runs either way.
                        database.q();

                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }
                finally {
                    database.l();
                }
            }

            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }

    @Override
    public ei.a_2 deleteTags(List<String> ids) {
        // ids is read when call() runs, not when deleteTags returns, so changes to the list before
        // then change what is deleted.
        return ei.a_2.f(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                StringBuilder _stringBuilder = android.support.v4.media.b_2.c("DELETE FROM reading_list WHERE story_id IN (");
                // k8.a_2.c receives ids.size(), the same number of values the loop below binds,
                // starting at index 1 in list order.
                k8.a_2.c(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // A new statement comes from database.d on each call because the SQL text changes
                // with the number of ids.
                n1.f_2 _stmt = database.d(_sql);

                int _argIndex = 1;
                for (String id : ids) {
                    if (id == null) {
                        _stmt.E(_argIndex);
                    } else {
                        _stmt.t(_argIndex, id);
                    }
                    _argIndex++;
                }
                database.c();
                try {
                    // All listed stories are removed by this one statement inside the c/q/l span.
                    _stmt.y();
                    database.q();
                    return null;
                } finally {
                    database.l();
                }
            }
        });
    }
}
