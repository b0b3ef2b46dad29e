package app.story.db;

/**
 * Binds completed at 1 and the story id at 2; readers treat non-zero as true.
 */
public final class UpdateCompleted extends androidx.room.SharedSQLiteStatement {
    public UpdateCompleted(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "\n"
                + "        UPDATE stories\n"
                + "        SET\n"
                + "            completed=?\n"
                + "        WHERE id=?\n"
                + "    ";
        return _query;
    }
}
