/*
 * Binds an EpisodeItemUserEntity to the insert statement that b returns, with one entity field per
 * placeholder. d takes the five string fields in the order the SQL column list names them, and
 * binds SQL NULL in place of a Java null. Under INSERT OR IGNORE, if a row with the same key
 * already exists, that row is kept unchanged and the new values are dropped without an error.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.EpisodeItemUserEntity;
import app.dispatch.i_2;

public final class EpisodeItemUserInsertAdapter extends i_2 {
  public EpisodeItemUserInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
    // The cast throws ClassCastException if any other type is passed in as value.
    EpisodeItemUserEntity entity = (EpisodeItemUserEntity) value;
    value = entity.id;
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, (String) value);
    }

    value = entity.assetId;
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, (String) value);
    }

    value = entity.largeAvatarAssetId;
    if (value == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, (String) value);
    }

    value = entity.userName;
    if (value == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, (String) value);
    }

    value = entity.userDescription;
    if (value == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, (String) value);
    }

  }

  @Override
  public final String b() {
    return "INSERT OR IGNORE INTO `episode_item_users` (`id`,`asset_id`,`large_avatar_asset_id`,`user_name`,`user_description`) VALUES (?,?,?,?,?)";
  }
}
