/*
 * Binds a NavigationItemEntity to the insert statement that b returns: d sets placeholder 1 to id
 * and placeholder 2 to episodeId, using SQL NULL for a Java null. Under INSERT OR REPLACE, a row
 * with a clashing key is replaced rather than rejected.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.NavigationItemEntity;
import app.dispatch.i_2;

public final class NavigationItemInsertAdapter extends i_2 {
  public NavigationItemInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
    NavigationItemEntity entity = (NavigationItemEntity) value;
    value = entity.id;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, (String) value);
    }

    String episodeId = entity.episodeId;
    if (episodeId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, episodeId);
    }

  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `navigation_items` (`id`,`episode_id`) VALUES (?,?)";
  }
}
