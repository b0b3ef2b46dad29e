/*
 * Provides the SQL that removes every row of purchases, which PurchaseDao.clearPurchases runs with
 * no parameters.
 */
package app.story.db;

public class PurchaseDeleteAllQuery extends j1.x_2 {
    public PurchaseDeleteAllQuery(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        StringBuilder query = new StringBuilder();
        query.append("DELETE FROM purchases");
        return query.toString();
    }
}
