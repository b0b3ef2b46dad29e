/*
 * Holds a reusable SQL statement with four parameters: the first three set the current item,
 * content item and progress columns, and the fourth picks the episodes row by id.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeCurrentProgressUpdate extends SharedSQLiteStatement {
  public EpisodeCurrentProgressUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "\n        UPDATE episodes\n        SET\n            current_episode_item=?,\n            current_episode_content_item=?,\n            current_episode_progress=?\n        WHERE id=?\n    ";
  }
}
