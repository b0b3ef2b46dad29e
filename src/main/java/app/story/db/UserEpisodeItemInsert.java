/*
 * Supplies the SQL and binding for one user_episode_item_relation row from a UserEpisodeRef.
 * userId fills placeholder 1 and episodeItemId placeholder 2, and OR IGNORE makes SQLite skip a
 * row that breaks a constraint.
 */
package app.story.db;

import app.ids.UserEpisodeRef;

public class UserEpisodeItemInsert extends j1.i_2 {
    public UserEpisodeItemInsert(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `user_episode_item_relation` (`user_id`,`episode_item_id`) VALUES (?,?)";
    }

    @Override
    public void d(n1.f_2 stmt, Object o) {
        UserEpisodeRef value = (UserEpisodeRef) o;
        // Each field takes E when null and t otherwise, bound by position.
        if (value.userId == null) {
            stmt.E(1);
        } else {
            stmt.t(1, value.userId);
        }
        if (value.episodeItemId == null) {
            stmt.E(2);
        } else {
            stmt.t(2, value.episodeItemId);
        }
    }
}
