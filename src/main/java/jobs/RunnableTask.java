/*
 * Observable source that saves a map style index to the preferences when subscribed.
 */
package jobs;

import app.snapshot.SnapshotDispatcher;
import app.support.AppUtils;
import dialog.listener.MapStyleConsumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Background work of the map-style chooser: kind 5 saves the picked style index as "pref map style".
 */
public final class RunnableTask implements ObservableOnSubscribe<Object> {
    public final SnapshotDispatcher dispatcher;
    public final int index;
    public final int kind;

    public RunnableTask(SnapshotDispatcher dispatcher, int index, int kind) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The dispatcher's target must be a MapStyleConsumer; its dialog gives the context for the
        // preference write.
        MapStyleConsumer consumer = (MapStyleConsumer) dispatcher.target;
        AppUtils.putIntPref(consumer.dialog.getContext(), index, "pref map style");
        // Completes only after the write, so subscribers learn that the save finished but get no
        // value.
        emitter.onComplete();
    }
}
