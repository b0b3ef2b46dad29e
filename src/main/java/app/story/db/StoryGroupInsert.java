/*
 * Supplies the SQL and binding for one story_to_group_relation row from a StoryGroupRef. storyId
 * fills placeholder 1 and groupId placeholder 2, and OR IGNORE skips a row that breaks a
 * constraint.
 */
package app.story.db;

import app.ids.StoryGroupRef;

public class StoryGroupInsert extends j1.i_2 {
    public StoryGroupInsert(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `story_to_group_relation` (`story_id`,`group_id`) VALUES (?,?)";
    }

    @Override
    public void d(n1.f_2 stmt, Object o) {
        StoryGroupRef value = (StoryGroupRef) o;
        // A null field goes through E instead of t.
        if (value.storyId == null) {
            stmt.E(1);
        } else {
            stmt.t(1, value.storyId);
        }
        if (value.groupId == null) {
            stmt.E(2);
        } else {
            stmt.t(2, value.groupId);
        }
    }
}
