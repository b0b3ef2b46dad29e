/*
 * Holds a reusable SQL statement that sets the three current-episode columns to empty strings on
 * every episodes row, because it has no WHERE clause and no parameters.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeCurrentClearAll extends SharedSQLiteStatement {
  public EpisodeCurrentClearAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            current_episode_item='',\n            current_episode_content_item='',\n            current_episode_progress=''\n    ";
  }
}
