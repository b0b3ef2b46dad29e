/*
 * Holds the SQL that sets new_content to 0 on the stories row whose id is bound at its one
 * placeholder, and returns that SQL from b.
 */
package app.story.db;

public final class ClearNewContent extends j1.x_2 {
    public ClearNewContent(final j1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET\n"
                + "            new_content=0\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
