/*
 * Binds an EpisodeItemUserEntity to the update statement that b returns, and that statement
 * rewrites every column, id included. d binds six placeholders in the order the SQL names them,
 * with SQL NULL in place of a Java null. Under UPDATE OR REPLACE, if the new values clash with a
 * constraint, the clashing row is removed and the update goes on instead of failing.
 */
package app.story.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chatdata.EpisodeItemUserEntity;
import app.dispatch.i_2;

public final class EpisodeItemUserUpdateAdapter extends i_2 {
  public EpisodeItemUserUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object value) {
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

    // The id again, for the WHERE clause
    value = entity.id;
    // A null id binds NULL here. Because id = NULL is never true in SQL, the update then matches
    // no row and changes nothing.
    if (value == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, (String) value);
    }

  }

  @Override
  public final String b() {
    return "UPDATE OR REPLACE `episode_item_users` SET `id` = ?,`asset_id` = ?,`large_avatar_asset_id` = ?,`user_name` = ?,`user_description` = ? WHERE `id` = ?";
  }
}
