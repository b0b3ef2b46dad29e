package app.story.db;

import android.database.Cursor;

import app.db.DateConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.story.entity.ChapterEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes rows of the `seasons` table as ChapterEntity values. The insert and update
 * statements bind the same nine fields in the same order as their column lists, so a new column
 * must be added to both adapters and to the read loop in loadDrafts.
 */
public final class SeasonDao implements DraftStore {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertAdapter;
    public final SeasonDeleteAdapter deleteAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    public final DateConverter dateConverter = new DateConverter();

    public SeasonDao(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 9 follow the column list returned by b(). Nullable strings bind NULL
        // instead of a value.
        insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement database, final Object value) {
                ChapterEntity entity = (ChapterEntity) value;
                if (entity.id == null) {
                    database.bindNull(1);
                } else {
                    database.bindString(1, entity.id);
                }
                if (entity.title == null) {
                    database.bindNull(2);
                } else {
                    database.bindString(2, entity.title);
                }
                if (entity.body == null) {
                    database.bindNull(3);
                } else {
                    database.bindString(3, entity.body);
                }
                // status, createdDate and seasonNumber have no null branch, so they are always
                // bound as numbers.
                database.bindLong(4, entity.status);
                database.bindLong(5, dateConverter.dateToTimestamp(entity.createdDate));
                if (entity.previewId == null) {
                    database.bindNull(6);
                } else {
                    database.bindString(6, entity.previewId);
                }
                if (entity.coverId == null) {
                    database.bindNull(7);
                } else {
                    database.bindString(7, entity.coverId);
                }
                database.bindLong(8, entity.sortOrder);
                if (entity.storyId == null) {
                    database.bindNull(9);
                } else {
                    database.bindString(9, entity.storyId);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `seasons` (`id`,`title`,`body`,`status`,`created_date`,`preview_id`,`cover_id`,`season_number`,`story_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new SeasonDeleteAdapter(database);
        updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement database, final Object value) {
                ChapterEntity entity = (ChapterEntity) value;
                if (entity.id == null) {
                    database.bindNull(1);
                } else {
                    database.bindString(1, entity.id);
                }
                if (entity.title == null) {
                    database.bindNull(2);
                } else {
                    database.bindString(2, entity.title);
                }
                if (entity.body == null) {
                    database.bindNull(3);
                } else {
                    database.bindString(3, entity.body);
                }
                database.bindLong(4, entity.status);
                database.bindLong(5, dateConverter.dateToTimestamp(entity.createdDate));
                if (entity.previewId == null) {
                    database.bindNull(6);
                } else {
                    database.bindString(6, entity.previewId);
                }
                if (entity.coverId == null) {
                    database.bindNull(7);
                } else {
                    database.bindString(7, entity.coverId);
                }
                database.bindLong(8, entity.sortOrder);
                if (entity.storyId == null) {
                    database.bindNull(9);
                } else {
                    database.bindString(9, entity.storyId);
                }
                // Position 10 fills the WHERE clause from the same id field, so the row is matched
                // by the id it already has. With a null id, "`id` = ?" matches no row and nothing
                // changes.
                if (entity.id == null) {
                    database.bindNull(10);
                } else {
                    database.bindString(10, entity.id);
                }
            }

            @Override
            public final String createQuery() {
                // Under OR REPLACE, a clash with another row's unique key removes that other row
                // instead of failing the update.
                return "UPDATE OR REPLACE `seasons` SET `id` = ?,`title` = ?,`body` = ?,`status` = ?,`created_date` = ?,`preview_id` = ?,`cover_id` = ?,`season_number` = ?,`story_id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void saveDraft(ChapterEntity chapter) {
        // The insert and the fallback update share this c()/l() pair. q() is skipped if either one
        // throws, and l() runs on every path.
        database.beginTransaction();
        try {
            // The insert is ignored (-1) when the row already exists, so update it instead
            long id = insert(chapter);
            if (id == -1) update(chapter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ChapterEntity> loadDrafts(String storyId) {
        int _argCount = 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM seasons WHERE story_id=?", _argCount);
        // A null storyId binds NULL, and "story_id=NULL" is never true in SQL, so the result is
        // then an empty list, not the rows that have no story.
        if (storyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storyId);
        }
        database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Positions are looked up once by column name, so the loop does not depend on the
            // column order of SELECT *.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfPreviewId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preview_id");
            final int _cursorIndexOfCoverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
            final int _cursorIndexOfSeasonNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
            final int _cursorIndexOfStoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            // Sized from the row count so the list does not grow while it is filled.
            final List<ChapterEntity> _result = new ArrayList<ChapterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                // status, created_date and season_number are read without a null check, unlike the
                // string columns.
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
                final int _tmpSeasonNumber;
                _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
                final String _tmpStoryId;
                if (_cursor.isNull(_cursorIndexOfStoryId)) {
                    _tmpStoryId = null;
                } else {
                    _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                }
                // The argument order must match the ChapterEntity constructor. Swapping two
                // adjacent String ids would still compile and would silently mix them up.
                final ChapterEntity _item = new ChapterEntity(_tmpId, _tmpTitle, _tmpBody, _tmpStatus, _tmpCreatedDate, _tmpPreviewId, _tmpCoverId, _tmpSeasonNumber, _tmpStoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when reading a row throws, so the cursor is closed on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveDrafts(List<ChapterEntity> episodes) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Deletes every given season by its id
            SeasonDeleteAdapter adapter = this.deleteAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                // The one statement is rebound and run once per entry. An empty list runs nothing
                // but still reaches q().
                for (ChapterEntity episode : episodes) {
                    adapter.bind(statement, episode);
                    statement.executeUpdateDelete();
                }
            } finally {
                // Runs before the outer q() or l(), whether or not an entry failed.
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * saveDraft calls this inside its own c()/l() pair, so this pair nests within that one.
     */
    public long insert(ChapterEntity entity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Also called from inside saveDraft's c()/l() pair, after an insert that returned -1.
     */
    public void update(ChapterEntity entity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
