/*
 * Reads the search history on subscribe with one query, ordered by _id descending so the newest
 * row comes first and capped at limit rows. Each row becomes a LocationBean with its id and
 * display name. The whole list is emitted once and then completion follows; an empty table gives
 * an empty list.
 */
package storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.mock.core.MockDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Emits the newest entries of the address-search history in fake.db, at most limit of them.
 */
public final class HistoryTask implements ObservableOnSubscribe<List<LocationBean>> {
    public final MockDelegate delegate;
    public final int limit;
    public final int kind;

    public HistoryTask(MockDelegate delegate, int limit, int kind) {
        this.delegate = delegate;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<List<LocationBean>> emitter) {
        List<LocationBean> list = new ArrayList<>();
        // limit is bound as an argument. For example, 20 returns at most 20 rows, and in SQLite a
        // negative limit means no cap.
        Cursor cursor = delegate.getReadableDb().rawQuery("SELECT * FROM history ORDER BY _id DESC LIMIT ?", new String[]{String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws for a missing column, and the subscription then
                // ends with that error instead of a list.
                LocationBean bean = new LocationBean(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")), cursor.getString(cursor.getColumnIndexOrThrow("address")));
                bean.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                bean.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
                list.add(bean);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        emitter.onNext(list);
        emitter.onComplete();
    }
}
