/*
 * Supplies what Room calls on MockDatabase: the open helper, the invalidation tracker, table
 * clearing and the DAO. When a file is opened, RoomOpenHelper checks it against schema version 1
 * and the identity string; a new file gets the mock_history table from createAllTables.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import dao.LocationDaoImpl;

/**
 * MockDatabase's implementation, written by hand in the form Room's processor gives (no processor
 * runs in this build); Room.databaseBuilder finds it by name.
 */
public final class MockDatabase_Impl extends MockDatabase {
    private volatile LocationDaoImpl locationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version this delegate opens the file at.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The table has an autoincrement id, non-null REAL latitude and longitude, and a
                // nullable TEXT address.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mock_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `mock_history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the opened database and starting the tracker here lets later queries and
                // change notifications use this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports any existing schema as valid without comparing its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same identity string is passed twice; RoomOpenHelper compares it with the one stored
        // in the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "mock_history_v1", "mock_history_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only mock_history is tracked, with no shadow tables or views, so observers are notified
        // for that table alone.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "mock_history");
    }

    @Override
    public void clearAllTables() {
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `mock_history`"));
    }

    @Override
    public LocationDaoImpl locationDao() {
        // Double-checked on the volatile field, so all callers share one DAO per database
        // instance.
        if (locationDao == null) {
            synchronized (this) {
                if (locationDao == null) {
                    locationDao = new LocationDaoImpl(this);
                }
            }
        }
        return locationDao;
    }
}
