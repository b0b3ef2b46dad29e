/*
 * Moves story rows between the stories table and StoryEntity, and builds the nested StoryDetail
 * and StoryListItem views from the stories, seasons, episodes and assets tables. Writes use the
 * two adapters built in the constructor or one of the five single-statement updaters, and each
 * write runs between calls to c, q and l on the shared __db. A detailed read makes two passes over
 * one cursor. The first pass puts related ids into placeholder maps, the load helpers fill those
 * maps with IN queries of at most 999 keys, and the second pass builds each result from the filled
 * maps. The season loaders call the episode and asset loaders in turn, so one story read can reach
 * all four tables.
 */
package app.story.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.story.entity.AssetEntity;
import app.story.entity.ChapterEntity;
import app.story.entity.EpisodeEntity;
import app.story.entity.StoryEntity;
import app.db.DateConverter;
import relation.SeasonDetail;
import relation.StoryDetail;
import relation.StoryListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoryDaoImpl2 implements ReadingStore {
    /**
     * Every adapter, updater and query in this class runs against this one database, including the
     * callables returned by the load methods, which use it when they run.
     */
    public final j1.r_2 __db;

    /**
     * Binds all 19 StoryEntity columns for the INSERT OR IGNORE in its b. Only saveReading uses
     * it.
     */
    public final j1.i_2 insertAdapter;

    /**
     * Binds the same 19 columns as insertAdapter, then binds the id again as parameter 20 for the
     * WHERE clause. Only updateReading uses it.
     */
    public final j1.i_2 updateAdapter;

    /**
     * Used only by createReading. Its SQL takes the season id first, the episode id second and the
     * story id third.
     */
    public final UpdateCurrentSeasonAndEpisode currentSeasonAndEpisodeStatement;

    /**
     * Used only by linkReading. Its SQL takes the season preview id first and the story id second.
     */
    public final UpdateSeasonPreview seasonPreviewStatement;

    /**
     * Used only by setReadingPosition, which binds the int value first and the story id second.
     */
    public final UpdatePendingUpdate pendingUpdateStatement;

    /**
     * Used only by insertReading, which binds the completed value first and the story id second.
     */
    public final UpdateCompleted completedStatement;

    /**
     * Used only by deleteReading. Its SQL sets new_content to 0 and takes only the story id.
     */
    public final ClearNewContent newContentStatement;

    /**
     * One DateConverter instance is shared by both adapters, every row reader and loadAssets. Its
     * methods supply the created_date value, the tags text and list, and the asset type passed to
     * AssetEntity.
     */
    public final DateConverter converter = new DateConverter();

    /**
     * Builds every writer once, against the same database, so that all methods reuse them. Each
     * adapter is an anonymous subclass: its d binds one StoryEntity onto a statement, and its b
     * returns the SQL that statement runs.
     */
    public StoryDaoImpl2(final j1.r_2 database) {
        this.__db = database;
        this.insertAdapter = new j1.i_2(database) {
            // Parameter positions follow the column list in b: position n here must be the n-th
            // column named there, so adding or reordering a column means changing both together.
            // Nullable strings take E when null and t otherwise. Ints and the 0/1 flag values
            // always go through X.
            @Override
            public final void d(final n1.f_2 statement, final Object item) {
                final StoryEntity entity = (StoryEntity) item;
                if (entity.id == null) {
                    statement.E(1);
                } else {
                    statement.t(1, entity.id);
                }
                // created_date has no null branch, unlike id and title. The converter result is
                // handed to X at position 2 as it is.
                statement.X(2, converter.dateToTimestamp(entity.createdDate));
                if (entity.title == null) {
                    statement.E(3);
                } else {
                    statement.t(3, entity.title);
                }
                statement.X(4, entity.seasonsCount);
                statement.X(5, entity.episodesCount);
                // Booleans are stored as 1 or 0. The readers below treat any nonzero int as true,
                // so 1 written here reads back as true.
                final int _tmp = entity.isEnded ? 1 : 0;
                statement.X(6, _tmp);
                final int _tmp_1 = entity.isPremium ? 1 : 0;
                statement.X(7, _tmp_1);
                final int _tmp_2 = entity.isSensitive ? 1 : 0;
                statement.X(8, _tmp_2);
                statement.X(9, entity.status);
                // tags has no null branch. Whatever listToString returns goes straight to t at
                // position 10.
                final String _tmp_3 = converter.listToString(entity.tags);
                statement.t(10, _tmp_3);
                if (entity.previewId == null) {
                    statement.E(11);
                } else {
                    statement.t(11, entity.previewId);
                }
                if (entity.seasonPreviewId == null) {
                    statement.E(12);
                } else {
                    statement.t(12, entity.seasonPreviewId);
                }
                statement.X(13, entity.likes);
                statement.X(14, entity.reads);
                if (entity.currentSeasonId == null) {
                    statement.E(15);
                } else {
                    statement.t(15, entity.currentSeasonId);
                }
                if (entity.currentEpisodeId == null) {
                    statement.E(16);
                } else {
                    statement.t(16, entity.currentEpisodeId);
                }
                // The three flags fill the last positions, 17 to 19, in the same order as
                // pending_update, new_content and completed in the column list.
                final int _tmp_4 = entity.pendingUpdate ? 1 : 0;
                statement.X(17, _tmp_4);
                final int _tmp_5 = entity.newContent ? 1 : 0;
                statement.X(18, _tmp_5);
                final int _tmp_6 = entity.completed ? 1 : 0;
                statement.X(19, _tmp_6);
            }

            @Override
            public final String b() {
                // With OR IGNORE, SQLite skips a row that would break a constraint instead of
                // raising an error, and the row already stored stays as it was. saveReading
                // therefore cannot be used to overwrite a story; updateReading does that.
                return "INSERT OR IGNORE INTO `stories` (`id`,`created_date`,`title`,`seasonsCount`,`episodesCount`,`ended`,`premium`,`sensitive`,`status`,`tags`,`preview_id`,`season_preview_id`,`likes`,`reads`,`current_season_id`,`current_episode_id`,`pending_update`,`new_content`,`completed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Positions 1 to 19 are bound exactly as in insertAdapter. When a column is added or
        // moved, both adapters and every reader below must change together.
        this.updateAdapter = new j1.i_2(database) {
            @Override
            public final void d(final n1.f_2 statement, final Object item) {
                final StoryEntity entity = (StoryEntity) item;
                if (entity.id == null) {
                    statement.E(1);
                } else {
                    statement.t(1, entity.id);
                }
                statement.X(2, converter.dateToTimestamp(entity.createdDate));
                if (entity.title == null) {
                    statement.E(3);
                } else {
                    statement.t(3, entity.title);
                }
                statement.X(4, entity.seasonsCount);
                statement.X(5, entity.episodesCount);
                final int _tmp = entity.isEnded ? 1 : 0;
                statement.X(6, _tmp);
                final int _tmp_1 = entity.isPremium ? 1 : 0;
                statement.X(7, _tmp_1);
                final int _tmp_2 = entity.isSensitive ? 1 : 0;
                statement.X(8, _tmp_2);
                statement.X(9, entity.status);
                final String _tmp_3 = converter.listToString(entity.tags);
                statement.t(10, _tmp_3);
                if (entity.previewId == null) {
                    statement.E(11);
                } else {
                    statement.t(11, entity.previewId);
                }
                if (entity.seasonPreviewId == null) {
                    statement.E(12);
                } else {
                    statement.t(12, entity.seasonPreviewId);
                }
                statement.X(13, entity.likes);
                statement.X(14, entity.reads);
                if (entity.currentSeasonId == null) {
                    statement.E(15);
                } else {
                    statement.t(15, entity.currentSeasonId);
                }
                if (entity.currentEpisodeId == null) {
                    statement.E(16);
                } else {
                    statement.t(16, entity.currentEpisodeId);
                }
                final int _tmp_4 = entity.pendingUpdate ? 1 : 0;
                statement.X(17, _tmp_4);
                final int _tmp_5 = entity.newContent ? 1 : 0;
                statement.X(18, _tmp_5);
                final int _tmp_6 = entity.completed ? 1 : 0;
                statement.X(19, _tmp_6);
                // Position 20 feeds the WHERE clause, so the row changed is the one whose id
                // equals entity.id. Position 1 writes that same id back.
                if (entity.id == null) {
                    statement.E(20);
                } else {
                    statement.t(20, entity.id);
                }
            }

            @Override
            public final String b() {
                // With OR ABORT, a constraint violation stops this statement and undoes only its
                // own changes, while earlier statements keep theirs. An error is raised to the
                // caller.
                return "UPDATE OR ABORT `stories` SET `id` = ?,`created_date` = ?,`title` = ?,`seasonsCount` = ?,`episodesCount` = ?,`ended` = ?,`premium` = ?,`sensitive` = ?,`status` = ?,`tags` = ?,`preview_id` = ?,`season_preview_id` = ?,`likes` = ?,`reads` = ?,`current_season_id` = ?,`current_episode_id` = ?,`pending_update` = ?,`new_content` = ?,`completed` = ? WHERE `id` = ?";
            }
        };
        this.currentSeasonAndEpisodeStatement = new UpdateCurrentSeasonAndEpisode(database);
        this.seasonPreviewStatement = new UpdateSeasonPreview(database);
        this.pendingUpdateStatement = new UpdatePendingUpdate(database);
        this.completedStatement = new UpdateCompleted(database);
        this.newContentStatement = new ClearNewContent(database);
    }

    @Override
    public void saveReading(final StoryEntity story) {
        // b is called first, outside the try, then c, then g on the adapter, then q. q is reached
        // only when g returns normally, and l sits in the finally so it runs whether or not g
        // throws. Every c here is therefore matched by an l.
        this.__db.b();
        this.__db.c();
        try {
            this.insertAdapter.g(story);
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Returns whatever j1.v_2.a builds from the callable below. The callable reads one StoryDetail
     * with its previews, every season and its episodes, and the current season and episode. The
     * table names passed with it list every table this query and its loaders read: stories here,
     * seasons in the season loaders, episodes in the episode loaders and assets in loadAssets.
     */
    @Override
    public ei.h_2<StoryDetail> loadReading(final String id) {
        // The id is bound once, here, outside call(), so every run of the callable repeats this
        // statement with the same id.
        final String _sql = "SELECT * FROM stories WHERE id=?";
        final j1.t_2 _statement = j1.t_2.g(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.E(_argIndex);
        } else {
            _statement.t(_argIndex, id);
        }
        return j1.v_2.a(this.__db, true, new String[] {"assets",
                    "episodes",
                    "seasons",
                    "stories"}, new Callable<StoryDetail>() {
            @Override
            public StoryDetail call() {
                // c, q and l bracket the whole read, including the loader queries it triggers. The
                // stories row and all of its related rows are therefore read inside one c…l span.
                __db.c();
                try {
                    final Cursor _cursor = l1.c_2.b(__db, _statement, true);
                    try {
                        // Columns are looked up by name because SELECT * leaves the column order
                        // to the table definition. The loaders can use fixed positions instead
                        // because they name their columns.
                        final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfCreatedDate = l1.b_2.b(_cursor, "created_date");
                        final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfSeasonsCount = l1.b_2.b(_cursor, "seasonsCount");
                        final int _cursorIndexOfEpisodesCount = l1.b_2.b(_cursor, "episodesCount");
                        final int _cursorIndexOfIsEnded = l1.b_2.b(_cursor, "ended");
                        final int _cursorIndexOfIsPremium = l1.b_2.b(_cursor, "premium");
                        final int _cursorIndexOfIsSensitive = l1.b_2.b(_cursor, "sensitive");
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
                        // There is one placeholder map per relation. The first pass adds keys,
                        // with null values or with empty lists. The loaders then replace those
                        // nulls, or add to the lists, before the second pass reads them.
                        final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
                        final r.a_2<String, AssetEntity> _collectionSeasonPreview = new r.a_2<String, AssetEntity>();
                        final r.a_2<String, ArrayList<SeasonDetail>> _collectionSeasons = new r.a_2<String, ArrayList<SeasonDetail>>();
                        final r.a_2<String, SeasonDetail> _collectionCurrentSeason = new r.a_2<String, SeasonDetail>();
                        final r.a_2<String, EpisodeEntity> _collectionCurrentEpisode = new r.a_2<String, EpisodeEntity>();
                        // The first pass only collects ids. For a row with preview_id p,
                        // season_preview_id s, id i, current_season_id cs and current_episode_id
                        // ce, the five maps end up with keys p, s, i, cs and ce. The seasons map
                        // gets an empty list under i for loadSeasonsByStory to fill.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPreviewId);
                            _collectionPreview.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _collectionSeasonPreview.put(_tmpKey_1, null);
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            // A list is created only the first time a story id is seen. If the
                            // same id came back twice, both rows would share one list instead of
                            // replacing it.
                            ArrayList<SeasonDetail> _tmpOldValue = _collectionSeasons.getOrDefault(_tmpKey_2, null);
                            if (_tmpOldValue == null) {
                                _tmpOldValue = new ArrayList<SeasonDetail>();
                                _collectionSeasons.put(_tmpKey_2, _tmpOldValue);
                            }
                            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                            _collectionCurrentSeason.put(_tmpKey_3, null);
                            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                            _collectionCurrentEpisode.put(_tmpKey_4, null);
                        }
                        _cursor.moveToPosition(-1);
                        // Both asset maps are loaded when either one has keys. loadAssets returns
                        // at once for a map that is empty, so no query is made for it.
                        if (!(_collectionPreview.isEmpty() && _collectionSeasonPreview.isEmpty())) {
                            loadAssets(_collectionPreview);
                            loadAssets(_collectionSeasonPreview);
                        }
                        // Each loader is skipped when its map is empty, as happens when the cursor
                        // had no rows.
                        if (!_collectionSeasons.isEmpty()) {
                            // loadSeasonsByStory adds every season of the story to the list stored
                            // under the story id. It loads those seasons' episodes, preview and
                            // cover itself.
                            loadSeasonsByStory(_collectionSeasons);
                        }
                        if (!_collectionCurrentSeason.isEmpty()) {
                            // The current season is loaded apart from the seasons list. It becomes
                            // its own SeasonDetail object, with its own episodes and assets, even
                            // when that season is also in the list.
                            loadSeasonsById(_collectionCurrentSeason);
                        }
                        if (!_collectionCurrentEpisode.isEmpty()) {
                            // loadEpisodes replaces the placeholder under current_episode_id with
                            // the matching EpisodeEntity. The value stays null when no episodes
                            // row has that id.
                            loadEpisodes(_collectionCurrentEpisode);
                        }
                        final StoryDetail _result;
                        // Only the first row becomes the result. An id with no stories row gives
                        // null here, where loadReadingItem throws instead.
                        if (_cursor.moveToFirst()) {
                            final StoryEntity _tmpStory;
                            // story is left null only when all 19 columns are NULL. Any single
                            // non-null column, even just title, produces a StoryEntity; string
                            // columns that are NULL become null through the checks below.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfEpisodesCount) && _cursor.isNull(_cursorIndexOfIsEnded) && _cursor.isNull(_cursorIndexOfIsPremium) && _cursor.isNull(_cursorIndexOfIsSensitive) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfSeasonPreviewId) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfReads) && _cursor.isNull(_cursorIndexOfCurrentSeasonId) && _cursor.isNull(_cursorIndexOfCurrentEpisodeId) && _cursor.isNull(_cursorIndexOfPendingUpdate) && _cursor.isNull(_cursorIndexOfNewContent) && _cursor.isNull(_cursorIndexOfCompleted))) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final Date _tmpCreatedDate;
                                final long _tmp;
                                // created_date is read with getLong and turned into a Date with no
                                // null check.
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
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
                                final boolean _tmpIsEnded;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnded);
                                // Each flag is read back as getInt != 0, the reverse of the 1/0
                                // the adapters write.
                                _tmpIsEnded = _tmp_1 != 0;
                                final boolean _tmpIsPremium;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
                                _tmpIsPremium = _tmp_2 != 0;
                                final boolean _tmpIsSensitive;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSensitive);
                                _tmpIsSensitive = _tmp_3 != 0;
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final List<String> _tmpTags;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                                }
                                // stringToList is called even when the column is NULL, and then it
                                // receives null.
                                _tmpTags = converter.stringToList(_tmp_4);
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
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                                _tmpPendingUpdate = _tmp_5 != 0;
                                final boolean _tmpNewContent;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
                                _tmpNewContent = _tmp_6 != 0;
                                final boolean _tmpCompleted;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCompleted);
                                _tmpCompleted = _tmp_7 != 0;
                                _tmpStory = new StoryEntity(_tmpId, _tmpCreatedDate, _tmpTitle, _tmpSeasonsCount, _tmpEpisodesCount, _tmpIsEnded, _tmpIsPremium, _tmpIsSensitive, _tmpStatus, _tmpTags, _tmpPreviewId, _tmpSeasonPreviewId, _tmpLikes, _tmpReads, _tmpCurrentSeasonId, _tmpCurrentEpisodeId, _tmpPendingUpdate, _tmpNewContent, _tmpCompleted);
                            } else {
                                _tmpStory = null;
                            }
                            final AssetEntity _tmpPreview;
                            // The second pass looks up each relation with the same column values
                            // that served as keys in the first pass. A key that its loader found
                            // no row for therefore gives null.
                            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPreviewId);
                            _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_5, null);
                            final AssetEntity _tmpSeasonPreview;
                            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _tmpSeasonPreview = _collectionSeasonPreview.getOrDefault(_tmpKey_6, null);
                            final ArrayList<SeasonDetail> _tmpSeasonsCollection;
                            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
                            _tmpSeasonsCollection = _collectionSeasons.getOrDefault(_tmpKey_7, null);
                            final ArrayList<SeasonDetail> _tmpSeasons;
                            // A missing list falls back to a new empty list, so seasons is never
                            // null in the result, even for a story with no seasons.
                            if (_tmpSeasonsCollection != null) {
                                _tmpSeasons = _tmpSeasonsCollection;
                            } else {
                                _tmpSeasons = new ArrayList<SeasonDetail>();
                            }
                            final SeasonDetail _tmpCurrentSeason;
                            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                            _tmpCurrentSeason = _collectionCurrentSeason.getOrDefault(_tmpKey_8, null);
                            final EpisodeEntity _tmpCurrentEpisode;
                            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                            _tmpCurrentEpisode = _collectionCurrentEpisode.getOrDefault(_tmpKey_9, null);
                            // The result is filled field by field after the no-argument
                            // constructor. currentSeason and currentEpisode may be null when their
                            // ids match no row.
                            _result = new StoryDetail();
                            _result.story = _tmpStory;
                            _result.preview = _tmpPreview;
                            _result.seasonPreview = _tmpSeasonPreview;
                            _result.seasons = _tmpSeasons;
                            _result.currentSeason = _tmpCurrentSeason;
                            _result.currentEpisode = _tmpCurrentEpisode;
                        } else {
                            _result = null;
                        }
                        // q is reached only after the result is built. An exception in any loader
                        // skips q and goes to the finally blocks, which close the cursor and then
                        // call l.
                        __db.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.l();
                }
            }

            // The statement is passed to h from finalize, so that happens when the callable is
            // collected, not after each call. The same bound statement serves every call until
            // then.
            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }

    /**
     * Writes pendingUpdate into the pending_update column of the stories row with the given id. It
     * runs at once instead of through a callable. The int is stored as given, and readers treat
     * every nonzero value as true, so 2 and 1 both read back as true.
     */
    @Override
    public void setReadingPosition(final String id, final int pendingUpdate) {
        this.__db.b();
        // The statement comes from the shared UpdatePendingUpdate holder through a(). It is passed
        // to c() in the finally, after l, so that step runs even when y throws.
        final n1.f_2 _stmt = this.pendingUpdateStatement.a();
        int _argIndex = 1;
        // The binding order follows that SQL: pending_update=? is first and id=? second.
        _stmt.X(_argIndex, pendingUpdate);
        _argIndex = 2;
        if (id == null) {
            _stmt.E(_argIndex);
        } else {
            _stmt.t(_argIndex, id);
        }
        this.__db.c();
        try {
            _stmt.y();
            this.__db.q();
        } finally {
            this.__db.l();
            this.pendingUpdateStatement.c(_stmt);
        }
    }

    /**
     * Reads the bare StoryEntity for one id at once, with no related rows. b is called before the
     * query, but c, q and l are not. Returns null when no row matches.
     */
    @Override
    public StoryEntity findReading(final String id) {
        final String _sql = "SELECT * FROM stories WHERE id = ?";
        final j1.t_2 _statement = j1.t_2.g(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.E(_argIndex);
        } else {
            _statement.t(_argIndex, id);
        }
        this.__db.b();
        final Cursor _cursor = l1.c_2.b(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
            final int _cursorIndexOfCreatedDate = l1.b_2.b(_cursor, "created_date");
            final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
            final int _cursorIndexOfSeasonsCount = l1.b_2.b(_cursor, "seasonsCount");
            final int _cursorIndexOfEpisodesCount = l1.b_2.b(_cursor, "episodesCount");
            final int _cursorIndexOfIsEnded = l1.b_2.b(_cursor, "ended");
            final int _cursorIndexOfIsPremium = l1.b_2.b(_cursor, "premium");
            final int _cursorIndexOfIsSensitive = l1.b_2.b(_cursor, "sensitive");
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
            final StoryEntity _result;
            // Only the first row counts. Unlike the detail readers there is no all-columns-NULL
            // check, so any matching row gives an entity.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Date _tmpCreatedDate;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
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
                final boolean _tmpIsEnded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnded);
                _tmpIsEnded = _tmp_1 != 0;
                final boolean _tmpIsPremium;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_2 != 0;
                final boolean _tmpIsSensitive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSensitive);
                _tmpIsSensitive = _tmp_3 != 0;
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final List<String> _tmpTags;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = converter.stringToList(_tmp_4);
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                _tmpPendingUpdate = _tmp_5 != 0;
                final boolean _tmpNewContent;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
                _tmpNewContent = _tmp_6 != 0;
                final boolean _tmpCompleted;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_7 != 0;
                _result = new StoryEntity(_tmpId, _tmpCreatedDate, _tmpTitle, _tmpSeasonsCount, _tmpEpisodesCount, _tmpIsEnded, _tmpIsPremium, _tmpIsSensitive, _tmpStatus, _tmpTags, _tmpPreviewId, _tmpSeasonPreviewId, _tmpLikes, _tmpReads, _tmpCurrentSeasonId, _tmpCurrentEpisodeId, _tmpPendingUpdate, _tmpNewContent, _tmpCompleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor close and the h call both sit in the finally, so they happen on every
            // exit, including a throw while reading. The statement is created for each call here,
            // not kept for later use.
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Uses the same b, c, q, l sequence as saveReading, but goes through updateAdapter's e. That
     * runs the UPDATE OR ABORT for the row whose id equals story.id.
     */
    @Override
    public void updateReading(final StoryEntity story) {
        this.__db.b();
        this.__db.c();
        try {
            this.updateAdapter.e(story);
            this.__db.q();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Replaces each null placeholder in _map with the AssetEntity whose id equals the key, and
     * keys with no assets row keep null. The callers read the results back from the same map, so
     * _map is both the input and the output.
     */
    public final void loadAssets(final r.a_2<String, AssetEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Above 999 keys the work is split into chunks of 999, which keeps each query within
        // SQLite's limit of 999 bound parameters. Each chunk is loaded by a recursive call and
        // copied back with putAll. Example: 2500 keys give chunks of 999, 999 and 502. A map of
        // exactly 999 keys skips this branch and runs one query.
        if (_map.size() > 999) {
            r.a_2<String, AssetEntity> _tmpInnerMap = new r.a_2<String, AssetEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map gets fresh null placeholders, so loading a chunk does not touch
                // _map until putAll copies the filled chunk back.
                _tmpInnerMap.put(_map.h(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadAssets(_tmpInnerMap);
                    // putAll writes over the placeholders in _map with whatever the recursive call
                    // stored, including null for keys it did not find.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new r.a_2<String, AssetEntity>(999);
                    _tmpIndex = 0;
                }
            }
            // Only a partial chunk reaches this test. For 2500 keys _tmpIndex is 502 here. For
            // exactly 1998 keys it is back to 0 after the second flush, and nothing more runs.
            if (_tmpIndex > 0) {
                loadAssets(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // The column order in this SELECT is fixed, which is why the positions below are the
        // constants 0 to 7 instead of name lookups. They must change together with this list.
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`type`,`url`,`hash`,`size`,`scale`,`local_path`,`local_hash` FROM `assets` WHERE `id` IN (");
        // appends one placeholder per key and the closing ")", returns the key count
        final int _inputSize = androidx.activity.result.d_2.b(_map.keySet(), _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        // The query has no other parameters, so the argument count is just the key count. For 3
        // keys, _argCount is 3.
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet order from index 1, one per placeholder, in the same order they
        // were counted.
        for (final String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(__db, _stmt, false);
        try {
            // The key column is found with l1.b_2.a. When that returns -1, the method returns
            // without filling anything, and every placeholder stays null.
            final int _itemKeyIndex = l1.b_2.a(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfType = 1;
            final int _cursorIndexOfUrl = 2;
            final int _cursorIndexOfHash = 3;
            final int _cursorIndexOfSize = 4;
            final int _cursorIndexOfScale = 5;
            final int _cursorIndexOfLocalPath = 6;
            final int _cursorIndexOfLocalHash = 7;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose id is not a key is ignored. A later row with the same id would
                // replace the earlier entity.
                if (_map.containsKey(_tmpKey)) {
                    final AssetEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final int _tmpType;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfType);
                    // The stored type column is read as an int and passed through toAssetType
                    // before it reaches the AssetEntity constructor.
                    _tmpType = converter.toAssetType(_tmp);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpHash;
                    if (_cursor.isNull(_cursorIndexOfHash)) {
                        _tmpHash = null;
                    } else {
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                    }
                    final long _tmpSize;
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                    final float _tmpScale;
                    _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
                    final String _tmpLocalPath;
                    if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                        _tmpLocalPath = null;
                    } else {
                        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                    }
                    final String _tmpLocalHash;
                    if (_cursor.isNull(_cursorIndexOfLocalHash)) {
                        _tmpLocalHash = null;
                    } else {
                        _tmpLocalHash = _cursor.getString(_cursorIndexOfLocalHash);
                    }
                    _item_1 = new AssetEntity(_tmpId, _tmpType, _tmpUrl, _tmpHash, _tmpSize, _tmpScale, _tmpLocalPath, _tmpLocalHash);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Does the same read as loadReading, but through j1.v_2.b with no table list. A missing row
     * makes call() throw EmptyResultSetException instead of returning null.
     */
    @Override
    public ei.t_2<StoryDetail> loadReadingItem(final String id) {
        final String _sql = "SELECT * FROM stories WHERE id=?";
        final j1.t_2 _statement = j1.t_2.g(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.E(_argIndex);
        } else {
            _statement.t(_argIndex, id);
        }
        return j1.v_2.b(new Callable<StoryDetail>() {
            @Override
            public StoryDetail call() {
                // As in loadReading, c, q and l wrap the query and every loader call it triggers.
                __db.c();
                try {
                    final Cursor _cursor = l1.c_2.b(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfCreatedDate = l1.b_2.b(_cursor, "created_date");
                        final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfSeasonsCount = l1.b_2.b(_cursor, "seasonsCount");
                        final int _cursorIndexOfEpisodesCount = l1.b_2.b(_cursor, "episodesCount");
                        final int _cursorIndexOfIsEnded = l1.b_2.b(_cursor, "ended");
                        final int _cursorIndexOfIsPremium = l1.b_2.b(_cursor, "premium");
                        final int _cursorIndexOfIsSensitive = l1.b_2.b(_cursor, "sensitive");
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
                        final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
                        final r.a_2<String, AssetEntity> _collectionSeasonPreview = new r.a_2<String, AssetEntity>();
                        final r.a_2<String, ArrayList<SeasonDetail>> _collectionSeasons = new r.a_2<String, ArrayList<SeasonDetail>>();
                        final r.a_2<String, SeasonDetail> _collectionCurrentSeason = new r.a_2<String, SeasonDetail>();
                        final r.a_2<String, EpisodeEntity> _collectionCurrentEpisode = new r.a_2<String, EpisodeEntity>();
                        // The first pass gathers the five sets of related ids exactly as
                        // loadReading does, including the empty seasons list under each story id.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPreviewId);
                            _collectionPreview.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _collectionSeasonPreview.put(_tmpKey_1, null);
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            ArrayList<SeasonDetail> _tmpOldValue = _collectionSeasons.getOrDefault(_tmpKey_2, null);
                            if (_tmpOldValue == null) {
                                _tmpOldValue = new ArrayList<SeasonDetail>();
                                _collectionSeasons.put(_tmpKey_2, _tmpOldValue);
                            }
                            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                            _collectionCurrentSeason.put(_tmpKey_3, null);
                            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                            _collectionCurrentEpisode.put(_tmpKey_4, null);
                        }
                        _cursor.moveToPosition(-1);
                        // Both asset maps are loaded when either has keys. The seasons, current
                        // season and current episode follow, each skipped when its map is empty.
                        if (!(_collectionPreview.isEmpty() && _collectionSeasonPreview.isEmpty())) {
                            loadAssets(_collectionPreview);
                            loadAssets(_collectionSeasonPreview);
                        }
                        if (!_collectionSeasons.isEmpty()) {
                            loadSeasonsByStory(_collectionSeasons);
                        }
                        if (!_collectionCurrentSeason.isEmpty()) {
                            loadSeasonsById(_collectionCurrentSeason);
                        }
                        if (!_collectionCurrentEpisode.isEmpty()) {
                            loadEpisodes(_collectionCurrentEpisode);
                        }
                        final StoryDetail _result;
                        // Only the first row is used. When there is none, _result stays null and
                        // the check below turns that into an exception.
                        if (_cursor.moveToFirst()) {
                            final StoryEntity _tmpStory;
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfEpisodesCount) && _cursor.isNull(_cursorIndexOfIsEnded) && _cursor.isNull(_cursorIndexOfIsPremium) && _cursor.isNull(_cursorIndexOfIsSensitive) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfSeasonPreviewId) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfReads) && _cursor.isNull(_cursorIndexOfCurrentSeasonId) && _cursor.isNull(_cursorIndexOfCurrentEpisodeId) && _cursor.isNull(_cursorIndexOfPendingUpdate) && _cursor.isNull(_cursorIndexOfNewContent) && _cursor.isNull(_cursorIndexOfCompleted))) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final Date _tmpCreatedDate;
                                final long _tmp;
                                _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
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
                                final boolean _tmpIsEnded;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnded);
                                _tmpIsEnded = _tmp_1 != 0;
                                final boolean _tmpIsPremium;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
                                _tmpIsPremium = _tmp_2 != 0;
                                final boolean _tmpIsSensitive;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSensitive);
                                _tmpIsSensitive = _tmp_3 != 0;
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final List<String> _tmpTags;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                                }
                                _tmpTags = converter.stringToList(_tmp_4);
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
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                                _tmpPendingUpdate = _tmp_5 != 0;
                                final boolean _tmpNewContent;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfNewContent);
                                _tmpNewContent = _tmp_6 != 0;
                                final boolean _tmpCompleted;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCompleted);
                                _tmpCompleted = _tmp_7 != 0;
                                _tmpStory = new StoryEntity(_tmpId, _tmpCreatedDate, _tmpTitle, _tmpSeasonsCount, _tmpEpisodesCount, _tmpIsEnded, _tmpIsPremium, _tmpIsSensitive, _tmpStatus, _tmpTags, _tmpPreviewId, _tmpSeasonPreviewId, _tmpLikes, _tmpReads, _tmpCurrentSeasonId, _tmpCurrentEpisodeId, _tmpPendingUpdate, _tmpNewContent, _tmpCompleted);
                            } else {
                                _tmpStory = null;
                            }
                            final AssetEntity _tmpPreview;
                            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPreviewId);
                            _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_5, null);
                            final AssetEntity _tmpSeasonPreview;
                            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _tmpSeasonPreview = _collectionSeasonPreview.getOrDefault(_tmpKey_6, null);
                            final ArrayList<SeasonDetail> _tmpSeasonsCollection;
                            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
                            _tmpSeasonsCollection = _collectionSeasons.getOrDefault(_tmpKey_7, null);
                            final ArrayList<SeasonDetail> _tmpSeasons;
                            if (_tmpSeasonsCollection != null) {
                                _tmpSeasons = _tmpSeasonsCollection;
                            } else {
                                // A story with no seasons still gets an empty list, never null.
                                _tmpSeasons = new ArrayList<SeasonDetail>();
                            }
                            final SeasonDetail _tmpCurrentSeason;
                            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                            _tmpCurrentSeason = _collectionCurrentSeason.getOrDefault(_tmpKey_8, null);
                            final EpisodeEntity _tmpCurrentEpisode;
                            final String _tmpKey_9 = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                            _tmpCurrentEpisode = _collectionCurrentEpisode.getOrDefault(_tmpKey_9, null);
                            _result = new StoryDetail();
                            _result.story = _tmpStory;
                            _result.preview = _tmpPreview;
                            _result.seasonPreview = _tmpSeasonPreview;
                            _result.seasons = _tmpSeasons;
                            _result.currentSeason = _tmpCurrentSeason;
                            _result.currentEpisode = _tmpCurrentEpisode;
                        } else {
                            _result = null;
                        }
                        // The message includes _statement.s. The exception is thrown before q, so
                        // q is skipped, while the finally blocks still close the cursor and call
                        // l.
                        if (_result == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.s);
                        }
                        __db.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.l();
                }
            }

            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }

    /**
     * Adds to each list in _map every episode whose season_id equals that list's key. The season
     * loaders create the lists and read them back after this returns, so the map's values are the
     * output.
     */
    public final void loadEpisodesBySeason(final r.a_2<String, ArrayList<EpisodeEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // The keys are split into chunks of 999 as in loadAssets, but nothing is copied back with
        // putAll. The inner map is given the result of l at each position, which has the map's
        // list type, and rows are added to those lists in place.
        if (_map.size() > 999) {
            r.a_2<String, ArrayList<EpisodeEntity>> _tmpInnerMap = new r.a_2<String, ArrayList<EpisodeEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadEpisodesBySeason(_tmpInnerMap);
                    _tmpInnerMap = new r.a_2<String, ArrayList<EpisodeEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEpisodesBySeason(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`title`,`status`,`is_interactive`,`created_date`,`start_reading_timestamp`,`season_id`,`story_id`,`episode_number`,`root_item_id`,`downloaded`,`current_episode_item`,`current_episode_content_item`,`current_episode_progress`,`modification_date`,`pending_update` FROM `episodes` WHERE `season_id` IN (");
        final int _inputSize = androidx.activity.result.d_2.b(_map.keySet(), _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(__db, _stmt, false);
        try {
            // Rows are matched on season_id, not id, and added to a list, so a season with several
            // episodes gets all of them. The order is the order the cursor returns, because the
            // query has no ORDER BY.
            final int _itemKeyIndex = l1.b_2.a(_cursor, "season_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfStatus = 2;
            final int _cursorIndexOfInteractive = 3;
            final int _cursorIndexOfCreatedDate = 4;
            final int _cursorIndexOfStartReadingTimestamp = 5;
            final int _cursorIndexOfSeasonId = 6;
            final int _cursorIndexOfStoryId = 7;
            final int _cursorIndexOfEpisodeNumber = 8;
            final int _cursorIndexOfRootItemId = 9;
            final int _cursorIndexOfDownloaded = 10;
            final int _cursorIndexOfCurrentEpisodeItem = 11;
            final int _cursorIndexOfCurrentEpisodeContentItem = 12;
            final int _cursorIndexOfCurrentEpisodeProgress = 13;
            final int _cursorIndexOfModificationDate = 14;
            final int _cursorIndexOfPendingUpdate = 15;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // getOrDefault gives null for a season_id that is not a key, and that row is
                // skipped.
                final ArrayList<EpisodeEntity> _tmpRelation = _map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null) {
                    final EpisodeEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpStatus;
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    final boolean _tmpInteractive;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfInteractive);
                    _tmpInteractive = _tmp != 0;
                    final Date _tmpCreatedDate;
                    final long _tmp_1;
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
                    _tmpCreatedDate = new Date(_tmp_1);
                    final long _tmpStartReadingTimestamp;
                    _tmpStartReadingTimestamp = _cursor.getLong(_cursorIndexOfStartReadingTimestamp);
                    final String _tmpSeasonId;
                    if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                        _tmpSeasonId = null;
                    } else {
                        _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
                    }
                    final String _tmpStoryId;
                    if (_cursor.isNull(_cursorIndexOfStoryId)) {
                        _tmpStoryId = null;
                    } else {
                        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                    }
                    final int _tmpEpisodeNumber;
                    _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
                    final String _tmpRootItemId;
                    if (_cursor.isNull(_cursorIndexOfRootItemId)) {
                        _tmpRootItemId = null;
                    } else {
                        _tmpRootItemId = _cursor.getString(_cursorIndexOfRootItemId);
                    }
                    final boolean _tmpDownloaded;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDownloaded);
                    _tmpDownloaded = _tmp_2 != 0;
                    final String _tmpCurrentEpisodeItem;
                    if (_cursor.isNull(_cursorIndexOfCurrentEpisodeItem)) {
                        _tmpCurrentEpisodeItem = null;
                    } else {
                        _tmpCurrentEpisodeItem = _cursor.getString(_cursorIndexOfCurrentEpisodeItem);
                    }
                    final String _tmpCurrentEpisodeContentItem;
                    if (_cursor.isNull(_cursorIndexOfCurrentEpisodeContentItem)) {
                        _tmpCurrentEpisodeContentItem = null;
                    } else {
                        _tmpCurrentEpisodeContentItem = _cursor.getString(_cursorIndexOfCurrentEpisodeContentItem);
                    }
                    final float _tmpCurrentEpisodeProgress;
                    _tmpCurrentEpisodeProgress = _cursor.getFloat(_cursorIndexOfCurrentEpisodeProgress);
                    final int _tmpModificationDate;
                    _tmpModificationDate = _cursor.getInt(_cursorIndexOfModificationDate);
                    final boolean _tmpPendingUpdate;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                    _tmpPendingUpdate = _tmp_3 != 0;
                    // The constructor arguments follow the SELECT column order: 16 values, from id
                    // to pending_update.
                    _item_1 = new EpisodeEntity(_tmpId, _tmpTitle, _tmpStatus, _tmpInteractive, _tmpCreatedDate, _tmpStartReadingTimestamp, _tmpSeasonId, _tmpStoryId, _tmpEpisodeNumber, _tmpRootItemId, _tmpDownloaded, _tmpCurrentEpisodeItem, _tmpCurrentEpisodeContentItem, _tmpCurrentEpisodeProgress, _tmpModificationDate, _tmpPendingUpdate);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns whatever j1.v_2.a builds for up to limit StoryListItems. Each item is a story linked
     * to groupId, with its preview and season preview assets and a flag for whether any of its
     * episodes is downloaded. Unlike loadReading, no seasons or current episode are loaded.
     */
    @Override
    public ei.h_2<List<StoryListItem>> loadReadingPage(final String groupId, final int limit) {
        // hasDownloadedContent is 1 when at least one episodes row has this story_id and
        // downloaded=1, and 0 otherwise, because Count(id) > 0 yields a 0/1 comparison. Ordering
        // puts new_content=1 first, then completed=0 before completed=1. Example: rows with
        // (new_content, completed) of (1,1), (0,0) and (1,0) come back as (1,0), (1,1), (0,0).
        final String _sql = "\n"
                + "        SELECT *, (SELECT Count(id) > 0 FROM episodes WHERE story_id=stories.id AND downloaded=1) as hasDownloadedContent FROM stories \n"
                + "        INNER JOIN story_to_group_relation ON stories.id=story_to_group_relation.story_id\n"
                + "        WHERE story_to_group_relation.group_id=?\n"
                + "        ORDER BY new_content DESC, completed ASC\n"
                + "        LIMIT ?\n"
                + "    ";
        // There are two parameters: groupId for the group_id test at 1, and limit for LIMIT at 2.
        final j1.t_2 _statement = j1.t_2.g(_sql, 2);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.E(_argIndex);
        } else {
            _statement.t(_argIndex, groupId);
        }
        _argIndex = 2;
        // limit is bound as an int. In SQLite, a LIMIT of 0 returns no rows and a negative LIMIT
        // sets no upper bound.
        _statement.X(_argIndex, limit);
        // The table list adds story_to_group_relation to stories, episodes and assets. It leaves
        // out seasons because neither this query nor loadAssets reads that table.
        return j1.v_2.a(this.__db, true, new String[] {"assets",
                    "episodes",
                    "stories",
                    "story_to_group_relation"}, new Callable<List<StoryListItem>>() {
            @Override
            public List<StoryListItem> call() {
                __db.c();
                try {
                    final Cursor _cursor = l1.c_2.b(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfCreatedDate = l1.b_2.b(_cursor, "created_date");
                        final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfSeasonsCount = l1.b_2.b(_cursor, "seasonsCount");
                        final int _cursorIndexOfEpisodesCount = l1.b_2.b(_cursor, "episodesCount");
                        final int _cursorIndexOfIsEnded = l1.b_2.b(_cursor, "ended");
                        final int _cursorIndexOfIsPremium = l1.b_2.b(_cursor, "premium");
                        final int _cursorIndexOfIsSensitive = l1.b_2.b(_cursor, "sensitive");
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
                        // hasDownloadedContent is the alias given to the subquery. Its position is
                        // looked up the same way as the table columns.
                        final int _cursorIndexOfHasDownloadedContent = l1.b_2.b(_cursor, "hasDownloadedContent");
                        final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
                        final r.a_2<String, AssetEntity> _collectionSeasonPreview = new r.a_2<String, AssetEntity>();
                        // This first pass gathers only the two asset ids, since list items carry
                        // no seasons or episodes.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPreviewId);
                            _collectionPreview.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _collectionSeasonPreview.put(_tmpKey_1, null);
                        }
                        _cursor.moveToPosition(-1);
                        if (!(_collectionPreview.isEmpty() && _collectionSeasonPreview.isEmpty())) {
                            loadAssets(_collectionPreview);
                            loadAssets(_collectionSeasonPreview);
                        }
                        // The list is sized with getCount. The loop below adds one item per row,
                        // so it ends with exactly that many items.
                        final List<StoryListItem> _result = new ArrayList<StoryListItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final StoryListItem _item;
                            final boolean _tmpHasDownloadedContent;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfHasDownloadedContent);
                            // The flag is read first and passed to the constructor. story, preview
                            // and seasonPreview are set on the item afterwards.
                            _tmpHasDownloadedContent = _tmp != 0;
                            final StoryEntity _tmpStory;
                            // A row gives a null story only when all 19 story columns are NULL,
                            // the same rule as in loadReading.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSeasonsCount) && _cursor.isNull(_cursorIndexOfEpisodesCount) && _cursor.isNull(_cursorIndexOfIsEnded) && _cursor.isNull(_cursorIndexOfIsPremium) && _cursor.isNull(_cursorIndexOfIsSensitive) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfSeasonPreviewId) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfReads) && _cursor.isNull(_cursorIndexOfCurrentSeasonId) && _cursor.isNull(_cursorIndexOfCurrentEpisodeId) && _cursor.isNull(_cursorIndexOfPendingUpdate) && _cursor.isNull(_cursorIndexOfNewContent) && _cursor.isNull(_cursorIndexOfCompleted))) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final Date _tmpCreatedDate;
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
                                _tmpCreatedDate = new Date(_tmp_1);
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
                                final boolean _tmpIsEnded;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnded);
                                _tmpIsEnded = _tmp_2 != 0;
                                final boolean _tmpIsPremium;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPremium);
                                _tmpIsPremium = _tmp_3 != 0;
                                final boolean _tmpIsSensitive;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSensitive);
                                _tmpIsSensitive = _tmp_4 != 0;
                                final int _tmpStatus;
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                final List<String> _tmpTags;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfTags);
                                }
                                _tmpTags = converter.stringToList(_tmp_5);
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
                                _tmpStory = new StoryEntity(_tmpId, _tmpCreatedDate, _tmpTitle, _tmpSeasonsCount, _tmpEpisodesCount, _tmpIsEnded, _tmpIsPremium, _tmpIsSensitive, _tmpStatus, _tmpTags, _tmpPreviewId, _tmpSeasonPreviewId, _tmpLikes, _tmpReads, _tmpCurrentSeasonId, _tmpCurrentEpisodeId, _tmpPendingUpdate, _tmpNewContent, _tmpCompleted);
                            } else {
                                _tmpStory = null;
                            }
                            final AssetEntity _tmpPreview;
                            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPreviewId);
                            _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_2, null);
                            final AssetEntity _tmpSeasonPreview;
                            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            _tmpSeasonPreview = _collectionSeasonPreview.getOrDefault(_tmpKey_3, null);
                            _item = new StoryListItem(_tmpHasDownloadedContent);
                            _item.story = _tmpStory;
                            _item.preview = _tmpPreview;
                            _item.seasonPreview = _tmpSeasonPreview;
                            _result.add(_item);
                        }
                        // q follows the full list build. The cursor is closed in the inner finally
                        // before l runs in the outer one.
                        __db.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.l();
                }
            }

            @Override
            public void finalize() {
                _statement.h();
            }
        });
    }

    /**
     * Replaces each null placeholder in _map with the EpisodeEntity whose id equals the key. The
     * story readers use it to fill the current episode, and keys with no episodes row stay null.
     */
    public final void loadEpisodes(final r.a_2<String, EpisodeEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunking works as in loadAssets. The keys are copied into inner maps of 999 with null
        // values, loaded by a recursive call and merged back with putAll. Example: 1000 keys give
        // one chunk of 999, then a final chunk of 1.
        if (_map.size() > 999) {
            r.a_2<String, EpisodeEntity> _tmpInnerMap = new r.a_2<String, EpisodeEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.h(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadEpisodes(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new r.a_2<String, EpisodeEntity>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEpisodes(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`title`,`status`,`is_interactive`,`created_date`,`start_reading_timestamp`,`season_id`,`story_id`,`episode_number`,`root_item_id`,`downloaded`,`current_episode_item`,`current_episode_content_item`,`current_episode_progress`,`modification_date`,`pending_update` FROM `episodes` WHERE `id` IN (");
        final int _inputSize = androidx.activity.result.d_2.b(_map.keySet(), _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(__db, _stmt, false);
        try {
            // Rows are matched on id here, where loadEpisodesBySeason matches on season_id. Both
            // use the same 16-column SELECT, which is why the positions below are constants.
            final int _itemKeyIndex = l1.b_2.a(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfStatus = 2;
            final int _cursorIndexOfInteractive = 3;
            final int _cursorIndexOfCreatedDate = 4;
            final int _cursorIndexOfStartReadingTimestamp = 5;
            final int _cursorIndexOfSeasonId = 6;
            final int _cursorIndexOfStoryId = 7;
            final int _cursorIndexOfEpisodeNumber = 8;
            final int _cursorIndexOfRootItemId = 9;
            final int _cursorIndexOfDownloaded = 10;
            final int _cursorIndexOfCurrentEpisodeItem = 11;
            final int _cursorIndexOfCurrentEpisodeContentItem = 12;
            final int _cursorIndexOfCurrentEpisodeProgress = 13;
            final int _cursorIndexOfModificationDate = 14;
            final int _cursorIndexOfPendingUpdate = 15;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Unlike loadEpisodesBySeason, a match replaces the map value instead of adding to
                // a list, so each key holds at most one episode.
                if (_map.containsKey(_tmpKey)) {
                    final EpisodeEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpStatus;
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    final boolean _tmpInteractive;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfInteractive);
                    _tmpInteractive = _tmp != 0;
                    final Date _tmpCreatedDate;
                    final long _tmp_1;
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
                    _tmpCreatedDate = new Date(_tmp_1);
                    final long _tmpStartReadingTimestamp;
                    _tmpStartReadingTimestamp = _cursor.getLong(_cursorIndexOfStartReadingTimestamp);
                    final String _tmpSeasonId;
                    if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                        _tmpSeasonId = null;
                    } else {
                        _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
                    }
                    final String _tmpStoryId;
                    if (_cursor.isNull(_cursorIndexOfStoryId)) {
                        _tmpStoryId = null;
                    } else {
                        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                    }
                    final int _tmpEpisodeNumber;
                    _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
                    final String _tmpRootItemId;
                    if (_cursor.isNull(_cursorIndexOfRootItemId)) {
                        _tmpRootItemId = null;
                    } else {
                        _tmpRootItemId = _cursor.getString(_cursorIndexOfRootItemId);
                    }
                    final boolean _tmpDownloaded;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDownloaded);
                    _tmpDownloaded = _tmp_2 != 0;
                    final String _tmpCurrentEpisodeItem;
                    if (_cursor.isNull(_cursorIndexOfCurrentEpisodeItem)) {
                        _tmpCurrentEpisodeItem = null;
                    } else {
                        _tmpCurrentEpisodeItem = _cursor.getString(_cursorIndexOfCurrentEpisodeItem);
                    }
                    final String _tmpCurrentEpisodeContentItem;
                    if (_cursor.isNull(_cursorIndexOfCurrentEpisodeContentItem)) {
                        _tmpCurrentEpisodeContentItem = null;
                    } else {
                        _tmpCurrentEpisodeContentItem = _cursor.getString(_cursorIndexOfCurrentEpisodeContentItem);
                    }
                    final float _tmpCurrentEpisodeProgress;
                    _tmpCurrentEpisodeProgress = _cursor.getFloat(_cursorIndexOfCurrentEpisodeProgress);
                    final int _tmpModificationDate;
                    _tmpModificationDate = _cursor.getInt(_cursorIndexOfModificationDate);
                    final boolean _tmpPendingUpdate;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                    _tmpPendingUpdate = _tmp_3 != 0;
                    _item_1 = new EpisodeEntity(_tmpId, _tmpTitle, _tmpStatus, _tmpInteractive, _tmpCreatedDate, _tmpStartReadingTimestamp, _tmpSeasonId, _tmpStoryId, _tmpEpisodeNumber, _tmpRootItemId, _tmpDownloaded, _tmpCurrentEpisodeItem, _tmpCurrentEpisodeContentItem, _tmpCurrentEpisodeProgress, _tmpModificationDate, _tmpPendingUpdate);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Adds a SeasonDetail to the list under each story id for every seasons row with that
     * story_id. Each SeasonDetail carries its chapter fields, its episodes, and its preview and
     * cover assets. The lists come from the story readers' first pass, and results reach them only
     * through these lists.
     */
    public final void loadSeasonsByStory(final r.a_2<String, ArrayList<SeasonDetail>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // As in loadEpisodesBySeason, each chunk's inner map carries the caller's own lists, so
        // nothing is copied back after the recursive calls. Example: 1500 story ids give a chunk
        // of 999 and a chunk of 501.
        if (_map.size() > 999) {
            r.a_2<String, ArrayList<SeasonDetail>> _tmpInnerMap = new r.a_2<String, ArrayList<SeasonDetail>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.h(_mapIndex), _map.l(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadSeasonsByStory(_tmpInnerMap);
                    _tmpInnerMap = new r.a_2<String, ArrayList<SeasonDetail>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSeasonsByStory(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`title`,`body`,`status`,`created_date`,`preview_id`,`cover_id`,`season_number`,`story_id` FROM `seasons` WHERE `story_id` IN (");
        final int _inputSize = androidx.activity.result.d_2.b(_map.keySet(), _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(__db, _stmt, true);
        try {
            // Rows are matched on story_id. When the lookup returns -1, the method returns early
            // and the callers' lists stay empty.
            final int _itemKeyIndex = l1.b_2.a(_cursor, "story_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfBody = 2;
            final int _cursorIndexOfStatus = 3;
            final int _cursorIndexOfCreatedDate = 4;
            final int _cursorIndexOfPreviewId = 5;
            final int _cursorIndexOfCoverId = 6;
            final int _cursorIndexOfSeasonNumber = 7;
            final int _cursorIndexOfStoryId = 8;
            // These are nested placeholder maps: season id to a list of episodes, and preview_id
            // and cover_id to assets. They are filled before the second pass, as in the story
            // readers.
            final r.a_2<String, ArrayList<EpisodeEntity>> _collectionEpisodes = new r.a_2<String, ArrayList<EpisodeEntity>>();
            final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
            final r.a_2<String, AssetEntity> _collectionCover = new r.a_2<String, AssetEntity>();
            // The first pass collects each season's id, preview_id and cover_id. A list is created
            // only the first time a season id is seen.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<EpisodeEntity> _tmpRelation = _collectionEpisodes.getOrDefault(_tmpKey, null);
                if (_tmpRelation == null) {
                    _tmpRelation = new ArrayList<EpisodeEntity>();
                    _collectionEpisodes.put(_tmpKey, _tmpRelation);
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPreviewId);
                _collectionPreview.put(_tmpKey_1, null);
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCoverId);
                _collectionCover.put(_tmpKey_2, null);
            }
            _cursor.moveToPosition(-1);
            if (!_collectionEpisodes.isEmpty()) {
                // Episodes are loaded by season_id into the lists created above, and each
                // SeasonDetail below takes its list from _collectionEpisodes.
                loadEpisodesBySeason(_collectionEpisodes);
            }
            // Preview and cover assets are loaded when either map has keys. loadAssets returns at
            // once for a map that is empty.
            if (!(_collectionPreview.isEmpty() && _collectionCover.isEmpty())) {
                loadAssets(_collectionPreview);
                loadAssets(_collectionCover);
            }
            while (_cursor.moveToNext()) {
                // The second pass skips any season whose story_id is not a key of _map.
                final ArrayList<SeasonDetail> _tmpRelation = _map.getOrDefault(_cursor.getString(_itemKeyIndex), null);
                if (_tmpRelation != null) {
                    final SeasonDetail _item_1;
                    final ChapterEntity _tmpChapter;
                    // chapter is null only when all nine season columns are NULL.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfSeasonNumber) && _cursor.isNull(_cursorIndexOfStoryId))) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Date _tmpCreatedDate;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _tmpCreatedDate = new Date(_tmp);
                        final String _tmpPreviewId;
                        if (_cursor.isNull(_cursorIndexOfPreviewId)) {
                            _tmpPreviewId = null;
                        } else {
                            _tmpPreviewId = _cursor.getString(_cursorIndexOfPreviewId);
                        }
                        final String _tmpCoverId;
                        if (_cursor.isNull(_cursorIndexOfCoverId)) {
                            _tmpCoverId = null;
                        } else {
                            _tmpCoverId = _cursor.getString(_cursorIndexOfCoverId);
                        }
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
                        final String _tmpStoryId;
                        if (_cursor.isNull(_cursorIndexOfStoryId)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                        }
                        _tmpChapter = new ChapterEntity(_tmpId, _tmpTitle, _tmpBody, _tmpStatus, _tmpCreatedDate, _tmpPreviewId, _tmpCoverId, _tmpNumber, _tmpStoryId);
                    } else {
                        _tmpChapter = null;
                    }
                    final ArrayList<EpisodeEntity> _tmpEpisodesCollection;
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                    _tmpEpisodesCollection = _collectionEpisodes.getOrDefault(_tmpKey_3, null);
                    final ArrayList<EpisodeEntity> _tmpEpisodes;
                    // A season with no episodes still gets an empty list, never null.
                    if (_tmpEpisodesCollection != null) {
                        _tmpEpisodes = _tmpEpisodesCollection;
                    } else {
                        _tmpEpisodes = new ArrayList<EpisodeEntity>();
                    }
                    final AssetEntity _tmpPreview;
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPreviewId);
                    _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_4, null);
                    final AssetEntity _tmpCover;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfCoverId);
                    _tmpCover = _collectionCover.getOrDefault(_tmpKey_5, null);
                    _item_1 = new SeasonDetail();
                    _item_1.chapter = _tmpChapter;
                    _item_1.episodes = _tmpEpisodes;
                    _item_1.preview = _tmpPreview;
                    _item_1.cover = _tmpCover;
                    // Seasons are added in cursor order. season_number is read into the chapter
                    // but not used to order the list.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the null placeholder under each season id with a SeasonDetail built as in
     * loadSeasonsByStory, with its episodes and assets. The story readers use it for the current
     * season, and a season id with no row stays null.
     */
    public final void loadSeasonsById(final r.a_2<String, SeasonDetail> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunks of 999 are loaded recursively and merged back with putAll, because the values
        // here are placeholders, not the caller's lists.
        if (_map.size() > 999) {
            r.a_2<String, SeasonDetail> _tmpInnerMap = new r.a_2<String, SeasonDetail>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.h(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadSeasonsById(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new r.a_2<String, SeasonDetail>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSeasonsById(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = android.support.v4.media.b_2.c("SELECT `id`,`title`,`body`,`status`,`created_date`,`preview_id`,`cover_id`,`season_number`,`story_id` FROM `seasons` WHERE `id` IN (");
        final int _inputSize = androidx.activity.result.d_2.b(_map.keySet(), _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final j1.t_2 _stmt = j1.t_2.g(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.E(_argIndex);
            } else {
                _stmt.t(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l1.c_2.b(__db, _stmt, true);
        try {
            // Rows are matched on id. When the lookup returns -1, the method returns early and
            // every placeholder stays null.
            final int _itemKeyIndex = l1.b_2.a(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfBody = 2;
            final int _cursorIndexOfStatus = 3;
            final int _cursorIndexOfCreatedDate = 4;
            final int _cursorIndexOfPreviewId = 5;
            final int _cursorIndexOfCoverId = 6;
            final int _cursorIndexOfSeasonNumber = 7;
            final int _cursorIndexOfStoryId = 8;
            final r.a_2<String, ArrayList<EpisodeEntity>> _collectionEpisodes = new r.a_2<String, ArrayList<EpisodeEntity>>();
            final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
            final r.a_2<String, AssetEntity> _collectionCover = new r.a_2<String, AssetEntity>();
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<EpisodeEntity> _tmpRelation = _collectionEpisodes.getOrDefault(_tmpKey, null);
                if (_tmpRelation == null) {
                    _tmpRelation = new ArrayList<EpisodeEntity>();
                    _collectionEpisodes.put(_tmpKey, _tmpRelation);
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPreviewId);
                _collectionPreview.put(_tmpKey_1, null);
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCoverId);
                _collectionCover.put(_tmpKey_2, null);
            }
            _cursor.moveToPosition(-1);
            if (!_collectionEpisodes.isEmpty()) {
                // Episodes for these seasons are loaded by season_id through the same loader the
                // story-keyed variant uses.
                loadEpisodesBySeason(_collectionEpisodes);
            }
            if (!(_collectionPreview.isEmpty() && _collectionCover.isEmpty())) {
                loadAssets(_collectionPreview);
                loadAssets(_collectionCover);
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_itemKeyIndex);
                // Only rows whose id is a key become a SeasonDetail, and each one replaces the
                // placeholder under that id.
                if (_map.containsKey(_tmpKey_3)) {
                    final SeasonDetail _item_1;
                    final ChapterEntity _tmpChapter;
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreviewId) && _cursor.isNull(_cursorIndexOfCoverId) && _cursor.isNull(_cursorIndexOfSeasonNumber) && _cursor.isNull(_cursorIndexOfStoryId))) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Date _tmpCreatedDate;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _tmpCreatedDate = new Date(_tmp);
                        final String _tmpPreviewId;
                        if (_cursor.isNull(_cursorIndexOfPreviewId)) {
                            _tmpPreviewId = null;
                        } else {
                            _tmpPreviewId = _cursor.getString(_cursorIndexOfPreviewId);
                        }
                        final String _tmpCoverId;
                        if (_cursor.isNull(_cursorIndexOfCoverId)) {
                            _tmpCoverId = null;
                        } else {
                            _tmpCoverId = _cursor.getString(_cursorIndexOfCoverId);
                        }
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
                        final String _tmpStoryId;
                        if (_cursor.isNull(_cursorIndexOfStoryId)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                        }
                        _tmpChapter = new ChapterEntity(_tmpId, _tmpTitle, _tmpBody, _tmpStatus, _tmpCreatedDate, _tmpPreviewId, _tmpCoverId, _tmpNumber, _tmpStoryId);
                    } else {
                        _tmpChapter = null;
                    }
                    final ArrayList<EpisodeEntity> _tmpEpisodesCollection;
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                    _tmpEpisodesCollection = _collectionEpisodes.getOrDefault(_tmpKey_4, null);
                    final ArrayList<EpisodeEntity> _tmpEpisodes;
                    if (_tmpEpisodesCollection != null) {
                        _tmpEpisodes = _tmpEpisodesCollection;
                    } else {
                        _tmpEpisodes = new ArrayList<EpisodeEntity>();
                    }
                    final AssetEntity _tmpPreview;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPreviewId);
                    _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_5, null);
                    final AssetEntity _tmpCover;
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfCoverId);
                    _tmpCover = _collectionCover.getOrDefault(_tmpKey_6, null);
                    _item_1 = new SeasonDetail();
                    _item_1.chapter = _tmpChapter;
                    _item_1.episodes = _tmpEpisodes;
                    _item_1.preview = _tmpPreview;
                    _item_1.cover = _tmpCover;
                    _map.put(_tmpKey_3, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs a SupportSQLiteQuery built by the caller and turns each row into a StoryListItem with
     * its preview and season preview assets. The query's columns are not known here, so every
     * column is looked up with l1.b_2.a, and a -1 result gives a default: false for flags, 0 for
     * numbers, and null for strings, tags and created date.
     */
    @Override
    public io.reactivex.rxjava3.core.Single<List<StoryListItem>> loadReadings(final androidx.sqlite.db.SupportSQLiteQuery query) {
        return j1.v_2.b(new Callable<List<StoryListItem>>() {
            @Override
            public List<StoryListItem> call() {
                // No c, q or l call surrounds this read, unlike the other callables. Only the
                // cursor is closed in the finally.
                final Cursor _cursor = l1.c_2.b(__db, query, true);
                try {
                    final int _cursorIndexOfHasDownloadedContent = l1.b_2.a(_cursor, "hasDownloadedContent");
                    final int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfCreatedDate = l1.b_2.a(_cursor, "created_date");
                    final int _cursorIndexOfTitle = l1.b_2.a(_cursor, "title");
                    final int _cursorIndexOfSeasonsCount = l1.b_2.a(_cursor, "seasonsCount");
                    final int _cursorIndexOfEpisodesCount = l1.b_2.a(_cursor, "episodesCount");
                    final int _cursorIndexOfIsEnded = l1.b_2.a(_cursor, "ended");
                    final int _cursorIndexOfIsPremium = l1.b_2.a(_cursor, "premium");
                    final int _cursorIndexOfIsSensitive = l1.b_2.a(_cursor, "sensitive");
                    final int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
                    final int _cursorIndexOfTags = l1.b_2.a(_cursor, "tags");
                    final int _cursorIndexOfPreviewId = l1.b_2.a(_cursor, "preview_id");
                    final int _cursorIndexOfSeasonPreviewId = l1.b_2.a(_cursor, "season_preview_id");
                    final int _cursorIndexOfLikes = l1.b_2.a(_cursor, "likes");
                    final int _cursorIndexOfReads = l1.b_2.a(_cursor, "reads");
                    final int _cursorIndexOfCurrentSeasonId = l1.b_2.a(_cursor, "current_season_id");
                    final int _cursorIndexOfCurrentEpisodeId = l1.b_2.a(_cursor, "current_episode_id");
                    final int _cursorIndexOfPendingUpdate = l1.b_2.a(_cursor, "pending_update");
                    final int _cursorIndexOfNewContent = l1.b_2.a(_cursor, "new_content");
                    final int _cursorIndexOfCompleted = l1.b_2.a(_cursor, "completed");
                    final r.a_2<String, AssetEntity> _collectionPreview = new r.a_2<String, AssetEntity>();
                    final r.a_2<String, AssetEntity> _collectionSeasonPreview = new r.a_2<String, AssetEntity>();
                    // The first pass gathers the preview ids and season preview ids for
                    // loadAssets, as loadReadingPage does.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfPreviewId);
                        _collectionPreview.put(_tmpKey, null);
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                        _collectionSeasonPreview.put(_tmpKey_1, null);
                    }
                    _cursor.moveToPosition(-1);
                    if (!(_collectionPreview.isEmpty() && _collectionSeasonPreview.isEmpty())) {
                        loadAssets(_collectionPreview);
                        loadAssets(_collectionSeasonPreview);
                    }
                    final List<StoryListItem> _result = new ArrayList<StoryListItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StoryListItem _item;
                        final boolean _tmpHasDownloadedContent;
                        // When the query has no hasDownloadedContent column, the flag is false for
                        // every item.
                        if (_cursorIndexOfHasDownloadedContent == -1) {
                            _tmpHasDownloadedContent = false;
                        } else {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfHasDownloadedContent);
                            _tmpHasDownloadedContent = _tmp != 0;
                        }
                        final StoryEntity _tmpStory;
                        // story is null when every story column is either absent or NULL. Example:
                        // a query returning only id and title, both NULL, gives null. If title
                        // alone is non-null, a StoryEntity is built with that title, counts of 0
                        // and false flags.
                        if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfSeasonsCount == -1 || _cursor.isNull(_cursorIndexOfSeasonsCount)) && (_cursorIndexOfEpisodesCount == -1 || _cursor.isNull(_cursorIndexOfEpisodesCount)) && (_cursorIndexOfIsEnded == -1 || _cursor.isNull(_cursorIndexOfIsEnded)) && (_cursorIndexOfIsPremium == -1 || _cursor.isNull(_cursorIndexOfIsPremium)) && (_cursorIndexOfIsSensitive == -1 || _cursor.isNull(_cursorIndexOfIsSensitive)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfTags == -1 || _cursor.isNull(_cursorIndexOfTags)) && (_cursorIndexOfPreviewId == -1 || _cursor.isNull(_cursorIndexOfPreviewId)) && (_cursorIndexOfSeasonPreviewId == -1 || _cursor.isNull(_cursorIndexOfSeasonPreviewId)) && (_cursorIndexOfLikes == -1 || _cursor.isNull(_cursorIndexOfLikes)) && (_cursorIndexOfReads == -1 || _cursor.isNull(_cursorIndexOfReads)) && (_cursorIndexOfCurrentSeasonId == -1 || _cursor.isNull(_cursorIndexOfCurrentSeasonId)) && (_cursorIndexOfCurrentEpisodeId == -1 || _cursor.isNull(_cursorIndexOfCurrentEpisodeId)) && (_cursorIndexOfPendingUpdate == -1 || _cursor.isNull(_cursorIndexOfPendingUpdate)) && (_cursorIndexOfNewContent == -1 || _cursor.isNull(_cursorIndexOfNewContent)) && (_cursorIndexOfCompleted == -1 || _cursor.isNull(_cursorIndexOfCompleted))) {
                            _tmpStory = null;
                        } else {
                            final String _tmpId;
                            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final Date _tmpCreatedDate;
                            // An absent created_date gives a null Date. A present one is read with
                            // getLong and no null check, as in the other readers.
                            if (_cursorIndexOfCreatedDate == -1) {
                                _tmpCreatedDate = null;
                            } else {
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
                                _tmpCreatedDate = new Date(_tmp_1);
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final int _tmpSeasonsCount;
                            if (_cursorIndexOfSeasonsCount == -1) {
                                _tmpSeasonsCount = 0;
                            } else {
                                _tmpSeasonsCount = _cursor.getInt(_cursorIndexOfSeasonsCount);
                            }
                            final int _tmpEpisodesCount;
                            if (_cursorIndexOfEpisodesCount == -1) {
                                _tmpEpisodesCount = 0;
                            } else {
                                _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
                            }
                            final boolean _tmpIsEnded;
                            if (_cursorIndexOfIsEnded == -1) {
                                _tmpIsEnded = false;
                            } else {
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnded);
                                _tmpIsEnded = _tmp_2 != 0;
                            }
                            final boolean _tmpIsPremium;
                            if (_cursorIndexOfIsPremium == -1) {
                                _tmpIsPremium = false;
                            } else {
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPremium);
                                _tmpIsPremium = _tmp_3 != 0;
                            }
                            final boolean _tmpIsSensitive;
                            if (_cursorIndexOfIsSensitive == -1) {
                                _tmpIsSensitive = false;
                            } else {
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSensitive);
                                _tmpIsSensitive = _tmp_4 != 0;
                            }
                            final int _tmpStatus;
                            if (_cursorIndexOfStatus == -1) {
                                _tmpStatus = 0;
                            } else {
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            final List<String> _tmpTags;
                            // An absent tags column gives null without calling stringToList. A
                            // present but NULL column passes null to stringToList.
                            if (_cursorIndexOfTags == -1) {
                                _tmpTags = null;
                            } else {
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfTags);
                                }
                                _tmpTags = converter.stringToList(_tmp_5);
                            }
                            final String _tmpPreviewId;
                            if (_cursorIndexOfPreviewId == -1 || _cursor.isNull(_cursorIndexOfPreviewId)) {
                                _tmpPreviewId = null;
                            } else {
                                _tmpPreviewId = _cursor.getString(_cursorIndexOfPreviewId);
                            }
                            final String _tmpSeasonPreviewId;
                            if (_cursorIndexOfSeasonPreviewId == -1 || _cursor.isNull(_cursorIndexOfSeasonPreviewId)) {
                                _tmpSeasonPreviewId = null;
                            } else {
                                _tmpSeasonPreviewId = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                            }
                            final int _tmpLikes;
                            if (_cursorIndexOfLikes == -1) {
                                _tmpLikes = 0;
                            } else {
                                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                            }
                            final int _tmpReads;
                            if (_cursorIndexOfReads == -1) {
                                _tmpReads = 0;
                            } else {
                                _tmpReads = _cursor.getInt(_cursorIndexOfReads);
                            }
                            final String _tmpCurrentSeasonId;
                            if (_cursorIndexOfCurrentSeasonId == -1 || _cursor.isNull(_cursorIndexOfCurrentSeasonId)) {
                                _tmpCurrentSeasonId = null;
                            } else {
                                _tmpCurrentSeasonId = _cursor.getString(_cursorIndexOfCurrentSeasonId);
                            }
                            final String _tmpCurrentEpisodeId;
                            if (_cursorIndexOfCurrentEpisodeId == -1 || _cursor.isNull(_cursorIndexOfCurrentEpisodeId)) {
                                _tmpCurrentEpisodeId = null;
                            } else {
                                _tmpCurrentEpisodeId = _cursor.getString(_cursorIndexOfCurrentEpisodeId);
                            }
                            final boolean _tmpPendingUpdate;
                            if (_cursorIndexOfPendingUpdate == -1) {
                                _tmpPendingUpdate = false;
                            } else {
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfPendingUpdate);
                                _tmpPendingUpdate = _tmp_6 != 0;
                            }
                            final boolean _tmpNewContent;
                            if (_cursorIndexOfNewContent == -1) {
                                _tmpNewContent = false;
                            } else {
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfNewContent);
                                _tmpNewContent = _tmp_7 != 0;
                            }
                            final boolean _tmpCompleted;
                            if (_cursorIndexOfCompleted == -1) {
                                _tmpCompleted = false;
                            } else {
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfCompleted);
                                _tmpCompleted = _tmp_8 != 0;
                            }
                            _tmpStory = new StoryEntity(_tmpId, _tmpCreatedDate, _tmpTitle, _tmpSeasonsCount, _tmpEpisodesCount, _tmpIsEnded, _tmpIsPremium, _tmpIsSensitive, _tmpStatus, _tmpTags, _tmpPreviewId, _tmpSeasonPreviewId, _tmpLikes, _tmpReads, _tmpCurrentSeasonId, _tmpCurrentEpisodeId, _tmpPendingUpdate, _tmpNewContent, _tmpCompleted);
                        }
                        final AssetEntity _tmpPreview;
                        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPreviewId);
                        _tmpPreview = _collectionPreview.getOrDefault(_tmpKey_2, null);
                        final AssetEntity _tmpSeasonPreview;
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSeasonPreviewId);
                        _tmpSeasonPreview = _collectionSeasonPreview.getOrDefault(_tmpKey_3, null);
                        _item = new StoryListItem(_tmpHasDownloadedContent);
                        _item.story = _tmpStory;
                        _item.preview = _tmpPreview;
                        _item.seasonPreview = _tmpSeasonPreview;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns ei.a_2.f applied to a callable that writes completed for the row with the given id.
     * Binding and execution happen only when call() runs, not when this method returns. The int is
     * stored as given, so any nonzero value reads back as true.
     */
    @Override
    public ei.a_2 insertReading(final String id, final int completed) {
        return ei.a_2.f(new Callable<Object>() {
            @Override
            public Object call() {
                // The statement from completedStatement.a() is passed to c() in the finally, after
                // l, whether y succeeds or throws.
                final n1.f_2 _stmt = completedStatement.a();
                int _argIndex = 1;
                // The SQL order puts completed=? first and id second.
                _stmt.X(_argIndex, completed);
                _argIndex = 2;
                if (id == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, id);
                }
                __db.c();
                try {
                    _stmt.y();
                    __db.q();
                } finally {
                    __db.l();
                    completedStatement.c(_stmt);
                }
                // call() returns null; the callable brings no value back, only the effect of the
                // update.
                return null;
            }
        });
    }

    /**
     * Defers an update that sets season_preview_id to seasonPreviewId on the story whose id is
     * storyId. The binding order is the reverse of the parameter order: seasonPreviewId goes to 1
     * and storyId to 2, matching SET before WHERE.
     */
    @Override
    public ei.a_2 linkReading(final String storyId, final String seasonPreviewId) {
        return ei.a_2.f(new Callable<Object>() {
            @Override
            public Object call() {
                final n1.f_2 _stmt = seasonPreviewStatement.a();
                int _argIndex = 1;
                if (seasonPreviewId == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, seasonPreviewId);
                }
                _argIndex = 2;
                if (storyId == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, storyId);
                }
                __db.c();
                try {
                    _stmt.y();
                    __db.q();
                } finally {
                    __db.l();
                    seasonPreviewStatement.c(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Defers an update that sets new_content to 0 on the story with the given id, and the row
     * itself stays in the table. Once it runs, that story sorts after stories with new_content=1
     * in loadReadingPage.
     */
    @Override
    public ei.a_2 deleteReading(final String id) {
        return ei.a_2.f(new Callable<Object>() {
            @Override
            public Object call() {
                final n1.f_2 _stmt = newContentStatement.a();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, id);
                }
                __db.c();
                try {
                    _stmt.y();
                    __db.q();
                } finally {
                    __db.l();
                    newContentStatement.c(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Defers an update that stores currentSeasonId and currentEpisodeId on story storyId.
     * loadReading and loadReadingItem later resolve these ids through loadSeasonsById and
     * loadEpisodes.
     */
    @Override
    public ei.a_2 createReading(final String storyId, final String currentSeasonId, final String currentEpisodeId) {
        return ei.a_2.f(new Callable<Object>() {
            @Override
            public Object call() {
                // The binding order is season at 1, episode at 2 and story at 3, matching the
                // SQL's two SET columns followed by its WHERE.
                final n1.f_2 _stmt = currentSeasonAndEpisodeStatement.a();
                int _argIndex = 1;
                if (currentSeasonId == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, currentSeasonId);
                }
                _argIndex = 2;
                if (currentEpisodeId == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, currentEpisodeId);
                }
                _argIndex = 3;
                if (storyId == null) {
                    _stmt.E(_argIndex);
                } else {
                    _stmt.t(_argIndex, storyId);
                }
                __db.c();
                try {
                    // y runs after c, and q only when y returns normally. l and the hand-off to
                    // c() on the holder both sit in the finally, so they run on every exit.
                    _stmt.y();
                    __db.q();
                } finally {
                    __db.l();
                    currentSeasonAndEpisodeStatement.c(_stmt);
                }
                return null;
            }
        });
    }
}
