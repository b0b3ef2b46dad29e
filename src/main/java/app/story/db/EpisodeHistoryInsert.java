package app.story.db;

import app.chatdata.ChatChoicesHistoryEntity;

/**
 * Six placeholders in column order. The five ids may each be null, but order is always bound, at
 * position 6, and is backquoted as an SQL keyword.
 */
public final class EpisodeHistoryInsert extends androidx.room.EntityInsertionAdapter {
  public EpisodeHistoryInsert(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `episode_choices_history` (`navigation_id`,`transition_id`,`episode_item_id`,`episode_id`,`story_id`,`order`) VALUES (?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
    ChatChoicesHistoryEntity value = (ChatChoicesHistoryEntity) o;
    if (value.navigationId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.navigationId);
    }
    if (value.transitionId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.transitionId);
    }
    if (value.episodeItemId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.episodeItemId);
    }
    if (value.episodeId == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.episodeId);
    }
    if (value.storyId == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.storyId);
    }
    stmt.bindLong(6, value.order);
  }
}
