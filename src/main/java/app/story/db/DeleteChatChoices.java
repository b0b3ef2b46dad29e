package app.story.db;

/**
 * Removes every choice under one sub item. The only placeholder is sub_item_id.
 */
public final class DeleteChatChoices extends androidx.room.SharedSQLiteStatement {
  public DeleteChatChoices(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM chat_choices WHERE sub_item_id=?";
    return _query;
  }
}
