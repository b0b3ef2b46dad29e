/*
 * Holds a reusable SQL statement that deletes every local_notifications_history row for the
 * episode_id bound to its one parameter; LocalNotificationDao.deleteChapter runs it.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocalNotificationHistoryDelete extends SharedSQLiteStatement {
  public LocalNotificationHistoryDelete(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM local_notifications_history WHERE episode_id=?";
  }
}
