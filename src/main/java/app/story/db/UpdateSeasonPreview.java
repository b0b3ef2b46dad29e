/*
 * Holds the SQL that sets season_preview_id from the first bound value on the stories row whose id
 * is bound second.
 */
package app.story.db;

public final class UpdateSeasonPreview extends j1.x_2 {
    public UpdateSeasonPreview(final j1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET season_preview_id=?\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
