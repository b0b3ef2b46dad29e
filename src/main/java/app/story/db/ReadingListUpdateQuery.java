/*
 * Supplies the SQL that sets added_date on reading_list rows for one story_id. The first
 * placeholder is the new date and the second the story id, the order updateAddedDate binds.
 */
package app.story.db;

public class ReadingListUpdateQuery extends j1.x_2 {
    public ReadingListUpdateQuery(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        StringBuilder query = new StringBuilder();
        query.append("\n");
        query.append("        UPDATE reading_list\n");
        query.append("        SET\n");
        query.append("            added_date=?\n");
        query.append("        WHERE story_id=?\n");
        query.append("    ");
        return query.toString();
    }
}
