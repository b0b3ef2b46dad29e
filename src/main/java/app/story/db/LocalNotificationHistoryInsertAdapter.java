/*
 * Binds a NotificationEntity to the insert statement that b returns: d puts id, notificationId and
 * episodeId into placeholders 1 to 3, in the SQL column order, and binds SQL NULL for a Java null.
 * Under INSERT OR REPLACE, a row that clashes on a unique key is deleted and the new one stored,
 * so recording the same entry twice leaves one row.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.NotificationEntity;
import app.dispatch.i_2;

public final class LocalNotificationHistoryInsertAdapter extends i_2 {
  public LocalNotificationHistoryInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
    NotificationEntity entity = (NotificationEntity) value;
    value = entity.id;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, (String) value);
    }

    value = entity.notificationId;
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, (String) value);
    }

    String episodeId = entity.episodeId;
    if (episodeId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, episodeId);
    }

  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `local_notifications_history` (`id`,`notification_id`,`episode_id`) VALUES (?,?,?)";
  }
}
