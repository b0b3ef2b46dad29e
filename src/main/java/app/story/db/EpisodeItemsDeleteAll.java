/*
 * Holds a reusable SQL statement that deletes every row of episode_items, because it has no WHERE
 * clause or parameters.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeItemsDeleteAll extends SharedSQLiteStatement {
  public EpisodeItemsDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM episode_items";
  }
}
