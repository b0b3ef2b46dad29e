/*
 * Holds the INSERT OR REPLACE into episode_choices_history and binds one ChatChoicesHistoryEntity
 * to its six placeholders. ChatContentDao.saveItem passes entities in through g.
 */
package app.story.db;

import app.chatdata.ChatChoicesHistoryEntity;

public final class EpisodeHistoryInsert extends j1.i_2 {
  public EpisodeHistoryInsert(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "INSERT OR REPLACE INTO `episode_choices_history` (`navigation_id`,`transition_id`,`episode_item_id`,`episode_id`,`story_id`,`order`) VALUES (?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void d(n1.f_2 stmt, Object o) {
    ChatChoicesHistoryEntity value = (ChatChoicesHistoryEntity) o;
    if (value.navigationId == null) {
      stmt.E(1);
    } else {
      stmt.t(1, value.navigationId);
    }
    if (value.transitionId == null) {
      stmt.E(2);
    } else {
      stmt.t(2, value.transitionId);
    }
    if (value.episodeItemId == null) {
      stmt.E(3);
    } else {
      stmt.t(3, value.episodeItemId);
    }
    if (value.episodeId == null) {
      stmt.E(4);
    } else {
      stmt.t(4, value.episodeId);
    }
    if (value.storyId == null) {
      stmt.E(5);
    } else {
      stmt.t(5, value.storyId);
    }
    stmt.X(6, value.order);
  }
}
