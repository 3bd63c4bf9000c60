/*
 * A reusable Room statement: SharedSQLiteStatement compiles the query once and hands out the same
 * statement while no one else is using it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears mock_history.
 */
public final class DeleteStatement extends SharedSQLiteStatement {
    public DeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM mock_history";
    }
}
