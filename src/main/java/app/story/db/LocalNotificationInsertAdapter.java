/*
 * Binds a StoryEpisodeEntity to the insert statement that b returns, with one field per
 * placeholder in the SQL column order. d binds the five string fields first, using SQL NULL for a
 * Java null, and then binds order as a long. Under INSERT OR REPLACE, a repeated key overwrites
 * the stored notification instead of failing.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.StoryEpisodeEntity;
import app.dispatch.i_2;

public final class LocalNotificationInsertAdapter extends i_2 {
  public LocalNotificationInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
    StoryEpisodeEntity entity = (StoryEpisodeEntity) value;
    value = entity.id;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, (String) value);
    }

    value = entity.body;
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, (String) value);
    }

    value = entity.title;
    if (value == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, (String) value);
    }

    value = entity.episodeId;
    if (value == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, (String) value);
    }

    value = entity.storyId;
    if (value == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, (String) value);
    }

    // order is bound as a number with no null branch. It is the sixth placeholder here, although
    // it is the fourth column in the SELECT of LocalNotificationDao.loadChapters.
    statement.bindLong(6, entity.order);
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `local_notifications` (`id`,`body`,`title`,`episode_id`,`story_id`,`order`) VALUES (?,?,?,?,?,?)";
  }
}
