package app.story.db;

import app.chatdata.ChatSubItemEntity;

/**
 * Placeholders 1–5 follow the column list. order is always bound, while id, sub_item_id, title and
 * body may each be null.
 */
public final class ChatChoiceInsert extends androidx.room.EntityInsertionAdapter {
  public ChatChoiceInsert(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `chat_choices` (`id`,`order`,`sub_item_id`,`title`,`body`) VALUES (?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
    ChatSubItemEntity value = (ChatSubItemEntity) o;
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
    stmt.bindLong(2, value.order);
    if (value.subItemId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.subItemId);
    }
    if (value.title == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.title);
    }
    if (value.body == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.body);
    }
  }
}
