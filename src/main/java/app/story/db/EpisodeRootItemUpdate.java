/*
 * Holds a reusable SQL statement that sets root_item_id, taken from the first parameter, on the
 * episodes row whose id is the second parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeRootItemUpdate extends SharedSQLiteStatement {
  public EpisodeRootItemUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            root_item_id=?\n        WHERE id=?\n    ";
  }
}
