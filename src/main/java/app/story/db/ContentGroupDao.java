/*
 * Stores, clears and reads the content_groups table through one shared j1.r_2 database.
 * saveProfile writes one ItemEntity with INSERT OR REPLACE, and clearProfiles deletes every row.
 * Each runs its step after b and c, reaches q only on success and calls l in finally. loadProfiles
 * passes j1.v_2.a the content_groups table name and a Callable; the Callable reads every row
 * sorted by position and rebuilds each ItemEntity.
 */
package app.story.db;

import android.database.Cursor;

import app.story.entity.ItemEntity;

import app.db.DateConverter;



import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContentGroupDao implements ProfileStore {
  public final j1.r_2 database;

  public final j1.i_2 contentGroupInsert;

  public final DeleteAllContentGroups contentGroupDelete;

  public final DateConverter converter = new DateConverter();

  public ContentGroupDao(j1.r_2 database) {
    this.database = database;
    // Booleans are written as 1 or 0. isLocked goes into title_hidden and isHidden into premium,
    // the same pairing loadProfiles reads back, so both sides must change together.
    this.contentGroupInsert = new j1.i_2(database) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `content_groups` (`id`,`title`,`title_hidden`,`premium`,`group_type`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void d(n1.f_2 stmt, Object o) {
        ItemEntity value = (ItemEntity) o;
        if (value.id == null) {
          stmt.E(1);
        }
        else {
          stmt.t(1, value.id);
        }
        if (value.title == null) {
          stmt.E(2);
        }
        else {
          stmt.t(2, value.title);
        }
        final int _tmp = value.isLocked ? 1 : 0;
        stmt.X(3, _tmp);
        final int _tmp_1 = value.isHidden ? 1 : 0;
        stmt.X(4, _tmp_1);
        Objects.requireNonNull(converter);
        // type is stored as a plain int in group_type. loadProfiles keeps it only if it is 1 to 5.
        final int _tmp_2 = value.type;
        stmt.X(5, _tmp_2);
        stmt.X(6, value.position);
      }
    };
    this.contentGroupDelete = new DeleteAllContentGroups(database);
  }

  @Override
  public void saveProfile(ItemEntity group) {
    database.b();
    database.c();
    try {
      contentGroupInsert.g(group);
      database.q();
    } finally {
      database.l();
    }
  }

  /**
   * Deletes every content_groups row. The statement is passed back to contentGroupDelete.c in
   * finally, even if y throws.
   */
  @Override
  public void clearProfiles() {
    database.b();
    final n1.f_2 _stmt = contentGroupDelete.a();
    database.c();
    try {
      _stmt.y();
      database.q();
    } finally {
      database.l();
      contentGroupDelete.c(_stmt);
    }
  }

  @Override
  public ei.h_2<List<ItemEntity>> loadProfiles() {
    // Rows come back sorted by position, ascending. Rows with equal positions have no set order.
    final String _sql = "SELECT * FROM content_groups ORDER BY position ASC";
    // Zero bound arguments, matching SQL that has no placeholder.
    final j1.t_2 _statement = j1.t_2.g(_sql, 0);
    return j1.v_2.a(database, false, new String[] {"content_groups"}, new Callable<List<ItemEntity>>() {
      @Override
      public void finalize() {
        _statement.h();
      }

      @Override
      public List<ItemEntity> call() throws Exception {
        final Cursor _cursor = l1.c_2.b(database, _statement, false);
        try {
          final int _cursorIndexOfId = l1.b_2.b(_cursor, "id");
          final int _cursorIndexOfTitle = l1.b_2.b(_cursor, "title");
          final int _cursorIndexOfTitleHidden = l1.b_2.b(_cursor, "title_hidden");
          final int _cursorIndexOfIsPremium = l1.b_2.b(_cursor, "premium");
          final int _cursorIndexOfGroupType = l1.b_2.b(_cursor, "group_type");
          final int _cursorIndexOfPosition = l1.b_2.b(_cursor, "position");
          final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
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
            final boolean _tmpIsLocked;
            final int _tmp;
            // Any nonzero value reads as true, so a stored 2 still gives true.
            _tmp = _cursor.getInt(_cursorIndexOfTitleHidden);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsHidden = _tmp_1 != 0;
            final int _tmpType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGroupType);
            Objects.requireNonNull(converter);
            final int[] _array = new int[]{1, 2, 3, 4, 5};
            final int[] _result_1 = _array;
            // Map the stored group_type back to its value; falls back to the first one
            int _tmpType_temp = 1;
            // A stored 3 stops the loop at index 2 and yields 3. A stored 0 or 6 runs the loop to
            // its end and keeps the default 1.
            for (int _i = 0; _i < _result_1.length; _i++) {
              final int _value = _result_1[_i];
              if (_tmp_2 == _value) {
                _tmpType_temp = _value;
                break;
              }
            }
            _tmpType = _tmpType_temp;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final ItemEntity _item = new ItemEntity(_tmpId,_tmpTitle,_tmpIsLocked,_tmpIsHidden,_tmpType,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
