/*
 * Holds a reusable SQL statement that deletes the episode_items row whose id is bound to its one
 * parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EpisodeItemDelete extends SharedSQLiteStatement {
  public EpisodeItemDelete(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM episode_items WHERE id=?";
  }
}
