/*
 * RxJava source that queries the favorites table for a row with exactly the given coordinates. The
 * first matching row becomes a LocationBean that carries the queried coordinates plus the row's
 * address, _id and display_name. That bean is emitted once before completion. With no match, the
 * stream ends with NoSuchElementException instead. onError and kind are stored but not used by
 * subscribe.
 */
package app.callbacks2;

import android.database.Cursor;

import java.util.NoSuchElementException;

import app.mock.core.MockDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Looks up the favourite saved at exactly this point: emits it, or fails when there is none.
 */
public final class NearbyLocationLoader implements ObservableOnSubscribe<LocationBean> {
    public final MockDelegate delegate;
    public final double latitude;
    public final double longitude;
    public final Consumer onError;
    public final int kind;

    public NearbyLocationLoader(MockDelegate delegate, double latitude, double longitude, Consumer onError, int kind) {
        this.delegate = delegate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<LocationBean> emitter) {
        // The coordinates are bound as their String.valueOf text, so only an exact match finds a
        // row. A point a tiny distance away finds nothing.
        Cursor cursor = delegate.getReadableDb().rawQuery("select * from favorites where latitude = ? and longitude = ?",
                new String[]{String.valueOf(latitude), String.valueOf(longitude)});
        try {
            if (cursor.moveToFirst()) {
                LocationBean bean = new LocationBean(latitude, longitude, cursor.getString(cursor.getColumnIndex("address")));
                bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                bean.setDisplayName(cursor.getString(cursor.getColumnIndex("display_name")));
                emitter.onNext(bean);
                emitter.onComplete();
            } else {
                // tryOnError does not throw when the downstream is already disposed, so a
                // cancelled lookup ends quietly.
                emitter.tryOnError(new NoSuchElementException());
            }
        } finally {
            // Closed in finally, so the cursor is released on the match path, on the no-match
            // path, and when reading a column throws.
            cursor.close();
        }
    }
}
