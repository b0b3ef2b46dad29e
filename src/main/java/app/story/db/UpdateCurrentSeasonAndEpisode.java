/*
 * Holds the SQL that sets current_season_id and current_episode_id from the first two bound values
 * on the stories row whose id is bound third.
 */
package app.story.db;

public final class UpdateCurrentSeasonAndEpisode extends j1.x_2 {
    public UpdateCurrentSeasonAndEpisode(final j1.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET\n"
                + "            current_season_id=?,\n"
                + "            current_episode_id=?\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
