package app.story.db;

public class PurchaseDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public PurchaseDeleteAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * Deletes every row of purchases. The query takes no parameters.
     */
    @Override
    public String createQuery() {
        StringBuilder query = new StringBuilder();
        query.append("DELETE FROM purchases");
        return query.toString();
    }
}
