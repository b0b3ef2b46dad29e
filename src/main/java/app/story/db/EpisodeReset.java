/*
 * Holds a reusable SQL statement that, for the one episodes row whose id is bound, empties
 * root_item_id and clears the downloaded and pending_update flags to 0.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeReset extends SharedSQLiteStatement {
  public EpisodeReset(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            root_item_id=\"\",\n            downloaded=0,\n            pending_update=0\n        WHERE id=?\n    ";
  }
}
