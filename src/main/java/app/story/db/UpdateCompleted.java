/*
 * Holds the SQL that writes the first bound value into completed on the stories row whose id is
 * bound second.
 */
package app.story.db;

public final class UpdateCompleted extends j1.x_2 {
    public UpdateCompleted(final j1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET\n"
                + "            completed=?\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
