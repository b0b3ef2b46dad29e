package app.story.db;

/**
 * Takes only the story id as a parameter; new_content is always set to the constant 0.
 */
public final class ClearNewContent extends androidx.room.SharedSQLiteStatement {
    public ClearNewContent(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET\n"
                + "            new_content=0\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
