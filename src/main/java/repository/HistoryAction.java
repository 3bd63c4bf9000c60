/*
 * On subscribe, deletes the matching history row, emits how many rows were removed, and completes.
 * Because _id is the AUTOINCREMENT primary key, the count is 1 when the id exists and 0 otherwise.
 */
package repository;

import app.mock.core.MockDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Deletes one row of fake.db's search history by its _id; emits the number of rows removed.
 */
public final class HistoryAction implements ObservableOnSubscribe<Integer> {
    public final MockDelegate delegate;
    public final int id;
    public final int kind;

    public HistoryAction(MockDelegate delegate, int id, int kind) {
        this.delegate = delegate;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // The id goes in as a bound selection argument rather than being pasted into the SQL.
        emitter.onNext(delegate.getReadableDb().delete("history", "_id = ?", new String[]{String.valueOf(id)}));
        emitter.onComplete();
    }
}
