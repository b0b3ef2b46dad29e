/*
 * Returns from b the DELETE by episode_id that ChatContentDao.loadSetting binds at index 1 and
 * runs.
 */
package app.story.db;

public final class DeleteHistoryByEpisode extends j1.x_2 {
  public DeleteHistoryByEpisode(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM episode_choices_history WHERE episode_id=?";
    return _query;
  }
}
