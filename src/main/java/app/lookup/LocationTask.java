/*
 * Background RxJava source that writes one LocationBean into the history table of the delegate's
 * database. Rows with the same coordinates are deleted first, then the bean is inserted through
 * MockDelegate.toContentValues. The row id from the insert is emitted before completion.
 */
package app.lookup;

import app.mock.core.MockDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Stores a picked search result in fake.db's search history, once: an older row of the same point
 * is removed first. Emits the new row id.
 */
public final class LocationTask implements ObservableOnSubscribe<Long> {
    public final MockDelegate delegate;
    public final LocationBean location;
    public final int kind;

    public LocationTask(MockDelegate delegate, LocationBean location, int kind) {
        this.delegate = delegate;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
        // Deleting first keeps one row per point, matched on the exact text of the coordinates.
        // The delete and the insert both use the handle from getReadableDb.
        delegate.getReadableDb().delete("history", "latitude = ? AND longitude = ?",
                new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())});
        // SQLiteDatabase.insert returns -1 when the row could not be written, and that -1 is
        // emitted like any other id.
        emitter.onNext(delegate.getReadableDb().insert("history", null, MockDelegate.toContentValues(location)));
        emitter.onComplete();
    }
}
