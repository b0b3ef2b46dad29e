/*
 * Returns from b the UPDATE that ChatContentDao.setFlag runs. The first placeholder takes the 1 or
 * 0 flag and the second the row id; the surrounding newlines and spaces do not affect the SQL.
 */
package app.story.db;

public final class UpdatePhoneCallAccepted extends j1.x_2 {
  public UpdatePhoneCallAccepted(j1.r_2 database) {
    super(database);
  }

  @Override
  public String b() {
    final String _query = "\n"
            + "        UPDATE episode_content_items\n"
            + "        SET\n"
            + "            phone_call_accepted=?\n"
            + "        WHERE id=?\n"
            + "    ";
    return _query;
  }
}
