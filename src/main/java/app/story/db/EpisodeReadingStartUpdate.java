/*
 * Holds a reusable SQL statement that stores a reading start timestamp, taken from the first
 * parameter, on the episodes row whose id is the second parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeReadingStartUpdate extends SharedSQLiteStatement {
  public EpisodeReadingStartUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            start_reading_timestamp=?\n        WHERE id=?\n    ";
  }
}
