/*
 * Holds a reusable SQL statement that empties root_item_id and sets downloaded and pending_update
 * to 0 on every episodes row, and it takes no parameters.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeResetAll extends SharedSQLiteStatement {
  public EpisodeResetAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            root_item_id=\"\",\n            downloaded=0,\n            pending_update=0\n    ";
  }
}
