package app.story.db;

/**
 * Deletes history by navigation_id alone. The episode is not part of the match.
 */
public final class DeleteHistoryByNavigation extends androidx.room.SharedSQLiteStatement {
  public DeleteHistoryByNavigation(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM episode_choices_history WHERE navigation_id=?";
    return _query;
  }
}
