package app.story.db;

public class PurchaseDeleteByTokenQuery extends androidx.room.SharedSQLiteStatement {
    public PurchaseDeleteByTokenQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * The query's single parameter is the token, and every row carrying that token is removed.
     */
    @Override
    public String createQuery() {
        StringBuilder query = new StringBuilder();
        query.append("DELETE FROM purchases WHERE purchase_token=?");
        return query.toString();
    }
}
