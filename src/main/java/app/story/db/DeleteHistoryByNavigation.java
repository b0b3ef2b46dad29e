/*
 * Returns from b the DELETE by navigation_id that ChatContentDao.loadSession binds at index 1 and
 * runs.
 */
package app.story.db;

public final class DeleteHistoryByNavigation extends j1.x_2 {
  public DeleteHistoryByNavigation(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM episode_choices_history WHERE navigation_id=?";
    return _query;
  }
}
