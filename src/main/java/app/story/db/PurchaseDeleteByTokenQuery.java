/*
 * Provides the SQL that deletes purchases rows whose purchase_token matches the single
 * placeholder, which PurchaseDao.deletePurchase binds.
 */
package app.story.db;

public class PurchaseDeleteByTokenQuery extends j1.x_2 {
    public PurchaseDeleteByTokenQuery(j1.r_2 database) {
        super(database);
    }

    @Override
    public String b() {
        StringBuilder query = new StringBuilder();
        query.append("DELETE FROM purchases WHERE purchase_token=?");
        return query.toString();
    }
}
