package app.story.db;

/**
 * Takes no arguments and deletes every row in content_groups.
 */
public final class DeleteAllContentGroups extends androidx.room.SharedSQLiteStatement {
  public DeleteAllContentGroups(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM content_groups";
    return _query;
  }
}
