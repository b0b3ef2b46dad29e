package app.story.db;

/**
 * Placeholder 1 is the new phone_call_accepted value and placeholder 2 is the row id.
 */
public final class UpdatePhoneCallAccepted extends androidx.room.SharedSQLiteStatement {
  public UpdatePhoneCallAccepted(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "\n"
            + "        UPDATE episode_content_items\n"
            + "        SET\n"
            + "            phone_call_accepted=?\n"
            + "        WHERE id=?\n"
            + "    ";
    return _query;
  }
}
