/*
 * Both tables share one schema and are created with IF NOT EXISTS. The same step therefore serves
 * the first creation and every upgrade without touching existing rows.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * fake.db: the favourites and the address-search history, both rows of a point with its address
 * and an optional display name.
 */
public final class LocationDbHelper extends SQLiteOpenHelper {
    public LocationDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only adds tables that are missing; an existing table keeps its columns as
        // they were.
        createTables(db);
    }

    private static void createTables(SQLiteDatabase db) {
        for (String table : new String[]{"favorites", "history"}) {
            // AUTOINCREMENT keeps _id rising and never reuses a deleted id, which is what lets
            // HistoryTask's descending order put the newest entry first.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, latitude REAL NOT NULL, "
                    + "longitude REAL NOT NULL, address TEXT, display_name TEXT)");
        }
    }
}
