/*
 * Returns from b the single-placeholder DELETE that ChatContentDao.removeSetting binds with a
 * sub_item_id.
 */
package app.story.db;

public final class DeleteChatChoices extends j1.x_2 {
  public DeleteChatChoices(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM chat_choices WHERE sub_item_id=?";
    return _query;
  }
}
