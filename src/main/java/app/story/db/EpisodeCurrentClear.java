/*
 * Holds a reusable SQL statement that sets the three current-episode columns to empty strings on
 * the one episodes row whose id is bound to its single parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeCurrentClear extends SharedSQLiteStatement {
  public EpisodeCurrentClear(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            current_episode_item='',\n            current_episode_content_item='',\n            current_episode_progress=''\n        WHERE id=?\n    ";
  }
}
