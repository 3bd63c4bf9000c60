/*
 * Reads and writes the mock_history table with raw SQL. Both reads go through the private query
 * helper, which maps each cursor row to a HistoryEntry. Every method asserts that it is not inside
 * a suspending transaction, and none opens a transaction itself.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import entity.HistoryEntry;

/**
 * The mock_history DAO of MockDatabase (written by hand, as Room's processor would).
 */
public final class LocationDaoImpl {
    public final RoomDatabase database;
    public final DeleteStatement deleteStatement;

    public LocationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteStatement = new DeleteStatement(database);
    }

    /**
     * All rows, newest first.
     */
    public ArrayList<HistoryEntry> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC", 0));
    }

    /**
     * The newest row, or null when the table is empty.
     */
    public HistoryEntry queryLocation() {
        ArrayList<HistoryEntry> entries = query(RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 1", 0));
        return entries.isEmpty() ? null : entries.get(0);
    }

    /**
     * Removes the rows of this point, so that saving it again puts it on top once.
     */
    public void updateLocation(double latitude, double longitude, String address) {
        database.assertNotSuspendingTransaction();
        // Rows match only on exact double equality, so a point that differs in its last digit is a
        // separate row. The address is not compared.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM mock_history WHERE latitude = ? AND longitude = ?");
        statement.bindDouble(1, latitude);
        statement.bindDouble(2, longitude);
        statement.executeUpdateDelete();
    }

    public long saveLocation(HistoryEntry entry) {
        database.assertNotSuspendingTransaction();
        // executeInsert returns the new row's id, or -1 if the insert failed.
        SupportSQLiteStatement statement = database.compileStatement("INSERT INTO mock_history (latitude, longitude, address) VALUES (?, ?, ?)");
        statement.bindDouble(1, entry.latitude);
        statement.bindDouble(2, entry.longitude);
        // A null address must go through bindNull, because bindString rejects null.
        if (entry.address == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entry.address);
        }
        return statement.executeInsert();
    }

    private ArrayList<HistoryEntry> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so a schema missing any of these four throws instead
            // of reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            // The row count presizes the list; an empty table gives an empty list, never null.
            ArrayList<HistoryEntry> entries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryEntry entry = new HistoryEntry(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex),
                        cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex));
                // id is set after construction because the constructor takes only the point and
                // the address.
                entry.id = cursor.getInt(idIndex);
                entries.add(entry);
            }
            return entries;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws; the
            // released query must not be used again.
            cursor.close();
            query.release();
        }
    }
}
