/*
 * Supplies the SQL and binding for one banner_to_group_relation row. bannerId fills the first
 * placeholder and groupId the second, and OR IGNORE makes SQLite skip a row that breaks a
 * constraint.
 */
package app.story.db;

import app.ids.BannerGroupRef;

public class BannerGroupInsert extends j1.i_2 {
    public BannerGroupInsert(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR IGNORE INTO `banner_to_group_relation` (`banner_id`,`group_id`) VALUES (?,?)";
    }

    @Override
    public void d(n1.f_2 stmt, Object o) {
        BannerGroupRef value = (BannerGroupRef) o;
        // Each null field takes the E branch instead of t, the same rule used for the second
        // placeholder.
        if (value.bannerId == null) {
            stmt.E(1);
        } else {
            stmt.t(1, value.bannerId);
        }
        if (value.groupId == null) {
            stmt.E(2);
        } else {
            stmt.t(2, value.groupId);
        }
    }
}
