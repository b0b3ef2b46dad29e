/*
 * Holds a reusable SQL statement that marks one episodes row as downloaded by setting downloaded
 * to 1, with that row's id bound to its only parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeDownloadedUpdate extends SharedSQLiteStatement {
  public EpisodeDownloadedUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            downloaded=1\n        WHERE id=?\n    ";
  }
}
