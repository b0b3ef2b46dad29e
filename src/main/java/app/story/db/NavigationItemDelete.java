/*
 * Holds a reusable SQL statement that deletes the navigation_items row whose id is bound to its
 * one parameter.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NavigationItemDelete extends SharedSQLiteStatement {
  public NavigationItemDelete(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM navigation_items WHERE id=?";
  }
}
