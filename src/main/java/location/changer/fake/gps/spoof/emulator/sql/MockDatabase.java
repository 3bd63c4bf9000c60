/*
 * Hands out one process-wide Room database over the file mock_history.db, which holds the single
 * HistoryEntry table; its DAO comes from locationDao.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.LocationDaoImpl;
import entity.HistoryEntry;

/**
 * The Room database of the mock history; MockDatabase_Impl is its hand-written implementation.
 */
@Database(entities = {HistoryEntry.class}, version = 1, exportSchema = false)
public abstract class MockDatabase extends RoomDatabase {
    // Volatile, so the double-checked lock in getInstance publishes a fully built instance to
    // other threads.
    private static volatile MockDatabase instance;

    public static MockDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MockDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MockDatabase.class, "mock_history.db").build();
                }
            }
        }
        return instance;
    }

    public abstract LocationDaoImpl locationDao();
}
