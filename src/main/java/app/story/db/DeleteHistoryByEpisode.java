package app.story.db;

/**
 * Clears the whole choice history of one episode. The only placeholder takes the episode id.
 */
public final class DeleteHistoryByEpisode extends androidx.room.SharedSQLiteStatement {
  public DeleteHistoryByEpisode(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM episode_choices_history WHERE episode_id=?";
    return _query;
  }
}
