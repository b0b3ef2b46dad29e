/*
 * Stores ChapterEntity rows in the seasons table and reads them back by story id. Three statement
 * adapters, built once and sharing the database, bind entity fields to numbered placeholders for
 * an insert-or-ignore, an update-or-replace and a delete by id. saveDraft combines the first two:
 * it tries the insert and, if nothing was inserted, runs the update, all inside its own c/q/l
 * bracket that wraps the nested brackets in insert and update. loadDrafts maps each cursor row
 * back to a ChapterEntity field by field.
 */
package app.story.db;

import android.database.Cursor;

import app.db.DateConverter;
import app.dispatch.i_2;
import app.dispatch.r_2;
import app.dispatch.t_2;
import l1.b_2;
import l1.c_2;
import n1.f_2;
import app.story.entity.ChapterEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SeasonDao implements DraftStore {
    public final r_2 database;
    public final i_2 insertAdapter;
    public final SeasonDeleteAdapter deleteAdapter;
    public final i_2 updateAdapter;
    /**
     * Shared by both adapters to turn createdDate into the long bound at position 5.
     */
    public final DateConverter dateConverter = new DateConverter();

    public SeasonDao(r_2 database) {
        this.database = database;
        // Binding positions follow the column list in the INSERT text: id 1, title 2, body 3,
        // status 4, created_date 5, preview_id 6, cover_id 7, season_number 8, story_id 9.
        // Reordering only one side puts values into the wrong columns.
        insertAdapter = new i_2(database) {
            @Override
            public final void d(f_2 database, final Object value) {
                ChapterEntity entity = (ChapterEntity) value;
                if (entity.id == null) {
                    // Nullable string fields are bound through E when null and through t
                    // otherwise. status, the date and sortOrder go through X and have no null
                    // branch.
                    database.E(1);
                } else {
                    database.t(1, entity.id);
                }
                if (entity.title == null) {
                    database.E(2);
                } else {
                    database.t(2, entity.title);
                }
                if (entity.body == null) {
                    database.E(3);
                } else {
                    database.t(3, entity.body);
                }
                database.X(4, entity.status);
                database.X(5, dateConverter.dateToTimestamp(entity.createdDate));
                if (entity.previewId == null) {
                    database.E(6);
                } else {
                    database.t(6, entity.previewId);
                }
                if (entity.coverId == null) {
                    database.E(7);
                } else {
                    database.t(7, entity.coverId);
                }
                // sortOrder is the value that fills the season_number column.
                database.X(8, entity.sortOrder);
                if (entity.storyId == null) {
                    database.E(9);
                } else {
                    database.t(9, entity.storyId);
                }
            }

            @Override
            public final String b() {
                // OR IGNORE skips a row that would break a uniqueness constraint instead of
                // failing. That is what lets saveDraft fall back to the update.
                return "INSERT OR IGNORE INTO `seasons` (`id`,`title`,`body`,`status`,`created_date`,`preview_id`,`cover_id`,`season_number`,`story_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new SeasonDeleteAdapter(database);
        updateAdapter = new i_2(database) {
            @Override
            public final void d(f_2 database, final Object value) {
                ChapterEntity entity = (ChapterEntity) value;
                if (entity.id == null) {
                    database.E(1);
                } else {
                    database.t(1, entity.id);
                }
                if (entity.title == null) {
                    database.E(2);
                } else {
                    database.t(2, entity.title);
                }
                if (entity.body == null) {
                    database.E(3);
                } else {
                    database.t(3, entity.body);
                }
                database.X(4, entity.status);
                database.X(5, dateConverter.dateToTimestamp(entity.createdDate));
                if (entity.previewId == null) {
                    database.E(6);
                } else {
                    database.t(6, entity.previewId);
                }
                if (entity.coverId == null) {
                    database.E(7);
                } else {
                    database.t(7, entity.coverId);
                }
                database.X(8, entity.sortOrder);
                if (entity.storyId == null) {
                    database.E(9);
                } else {
                    database.t(9, entity.storyId);
                }
                // Position 10 feeds the WHERE clause, so id is bound twice. For a chapter with id
                // s1, the statement sets id to s1 on the row whose id is s1, so the row keeps its
                // key.
                if (entity.id == null) {
                    database.E(10);
                } else {
                    database.t(10, entity.id);
                }
            }

            @Override
            public final String b() {
                // OR REPLACE removes any other row this update would collide with on a unique
                // column, instead of aborting.
                return "UPDATE OR REPLACE `seasons` SET `id` = ?,`title` = ?,`body` = ?,`status` = ?,`created_date` = ?,`preview_id` = ?,`cover_id` = ?,`season_number` = ?,`story_id` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void saveDraft(ChapterEntity chapter) {
        // q is reached only if both the insert and the update return without throwing. l runs on
        // every path, including when either of them throws.
        database.c();
        try {
            // The insert is ignored (-1) when the row already exists, so update it instead
            long id = insert(chapter);
            if (id == -1) update(chapter);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public List<ChapterEntity> loadDrafts(String storyId) {
        // There is one placeholder, filled with storyId. A null storyId is bound through E, and
        // since story_id = NULL is never true in SQL, the result is then an empty list.
        int _argCount = 1;
        t_2 _statement = t_2.g("SELECT * FROM seasons WHERE story_id=?", _argCount);
        if (storyId == null) {
            _statement.E(1);
        } else {
            _statement.t(1, storyId);
        }
        database.b();
        Cursor _cursor = c_2.b(database, _statement, false);
        try {
            // Column indices are looked up by name once, before the loop, so the loop does not
            // depend on the column order that SELECT * returns.
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
            final int _cursorIndexOfBody = b_2.b(_cursor, "body");
            final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
            final int _cursorIndexOfCreatedDate = b_2.b(_cursor, "created_date");
            final int _cursorIndexOfPreviewId = b_2.b(_cursor, "preview_id");
            final int _cursorIndexOfCoverId = b_2.b(_cursor, "cover_id");
            final int _cursorIndexOfSeasonNumber = b_2.b(_cursor, "season_number");
            final int _cursorIndexOfStoryId = b_2.b(_cursor, "story_id");
            // The list is sized to the row count. With no matching rows, the loop body never runs
            // and an empty list is returned, not null.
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
                // status and season_number are read with getInt and have no null check, unlike the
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
                // The constructor arguments follow the table's column order, with season_number
                // eighth.
                final ChapterEntity _item = new ChapterEntity(_tmpId, _tmpTitle, _tmpBody, _tmpStatus, _tmpCreatedDate, _tmpPreviewId, _tmpCoverId, _tmpSeasonNumber, _tmpStoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the statement are released even when a column lookup or a read
            // throws.
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public void deleteDrafts(List<ChapterEntity> episodes) {
        database.b();
        database.c();
        try {
            // Deletes every given season by its id
            SeasonDeleteAdapter adapter = this.deleteAdapter;
            // One statement is reused for every entity: each pass rebinds the id and runs y, and c
            // in the finally hands the statement back even if a run throws. An empty list runs no
            // deletes but still reaches q.
            f_2 statement = adapter.a();
            try {
                for (ChapterEntity episode : episodes) {
                    adapter.d(statement, episode);
                    statement.y();
                }
            } finally {
                adapter.c(statement);
            }
            database.q();
        } finally {
            database.l();
        }
    }

    /**
     * The result of h is taken before q runs, and l in the finally still runs after the value is
     * returned.
     */
    public long insert(ChapterEntity entity) {
        database.b();
        database.c();
        try {
            long _result = insertAdapter.h(entity);
            database.q();
            return _result;
        } finally {
            database.l();
        }
    }

    /**
     * No row count comes back, so saveDraft cannot tell whether the update matched a row.
     */
    public void update(ChapterEntity entity) {
        database.b();
        database.c();
        try {
            updateAdapter.e(entity);
            database.q();
        } finally {
            database.l();
        }
    }
}
