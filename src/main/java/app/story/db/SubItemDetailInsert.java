package app.story.db;

import app.story.entity.SubItemEntity;

/**
 * The four placeholders follow the column list. Any field may be null, and a conflicting row is
 * replaced.
 */
public final class SubItemDetailInsert extends androidx.room.EntityInsertionAdapter {
  public SubItemDetailInsert(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `sub_item_details` (`id`,`sub_item_id`,`title`,`body`) VALUES (?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
    SubItemEntity value = (SubItemEntity) o;
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
    if (value.subItemId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.subItemId);
    }
    if (value.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.title);
    }
    if (value.body == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.body);
    }
  }
}
