/*
 * Returns from b the unfiltered DELETE that ContentGroupDao.clearProfiles runs to empty
 * content_groups.
 */
package app.story.db;

public final class DeleteAllContentGroups extends j1.x_2 {
  public DeleteAllContentGroups(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM content_groups";
    return _query;
  }
}
