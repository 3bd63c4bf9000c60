/*
 * On subscribe, inserts the location's content values into favorites and emits the new row id,
 * then completes. SQLiteDatabase.insert returns -1 instead of throwing when the insert fails, so a
 * subscriber must check the emitted id for -1.
 */
package storage;

import app.mock.core.MockDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Adds a favourite to fake.db and emits its row id.
 */
public final class SaveTask implements ObservableOnSubscribe<Long> {
    public final MockDelegate delegate;
    public final LocationBean location;
    public final int kind;

    public SaveTask(MockDelegate delegate, LocationBean location, int kind) {
        this.delegate = delegate;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
        emitter.onNext(delegate.getReadableDb().insert("favorites", null, MockDelegate.toContentValues(location)));
        emitter.onComplete();
    }
}
