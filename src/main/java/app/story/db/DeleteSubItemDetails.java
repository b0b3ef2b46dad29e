package app.story.db;

/**
 * Removes every detail row under one sub item. The only placeholder is sub_item_id.
 */
public final class DeleteSubItemDetails extends androidx.room.SharedSQLiteStatement {
  public DeleteSubItemDetails(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM sub_item_details WHERE sub_item_id=?";
    return _query;
  }
}
