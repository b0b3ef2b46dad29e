/*
 * Returns from b the DELETE of sub_item_details that ChatContentDao.deleteSetting binds with one
 * sub_item_id.
 */
package app.story.db;

public final class DeleteSubItemDetails extends j1.x_2 {
  public DeleteSubItemDetails(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM sub_item_details WHERE sub_item_id=?";
    return _query;
  }
}
