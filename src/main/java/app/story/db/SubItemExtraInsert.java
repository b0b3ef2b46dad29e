package app.story.db;

import app.story.entity.SubItemRef;

/**
 * Field names differ from the columns: url fills ringtone_asset_id and hash fills media_asset_id,
 * in that order.
 */
public final class SubItemExtraInsert extends androidx.room.EntityInsertionAdapter {
  public SubItemExtraInsert(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `sub_item_extra` (`sub_item_id`,`ringtone_asset_id`,`media_asset_id`) VALUES (?,?,?)";
    return _query;
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
    SubItemRef value = (SubItemRef) o;
    if (value.subItemId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.subItemId);
    }
    if (value.url == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.url);
    }
    if (value.hash == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.hash);
    }
  }
}
