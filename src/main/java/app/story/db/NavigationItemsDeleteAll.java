/*
 * Holds a reusable SQL statement that deletes every row of navigation_items and takes no
 * parameters.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NavigationItemsDeleteAll extends SharedSQLiteStatement {
  public NavigationItemsDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM navigation_items";
  }
}
