package app.callbacks2;

import app.support.AppUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Stores the map screen's start / stop counters off the main thread: kind 0 stores count as
 * "start counting"; kinds 1 and 2 store count + 1 as "stop counting".
 */
public final class CountdownTask implements ObservableOnSubscribe<Object> {
    public final MockLocationActivity activity;
    public final int count;
    public final int kind;

    public CountdownTask(MockLocationActivity activity, int count, int kind) {
        this.activity = activity;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (kind == 0) {
            AppUtils.putIntPref(activity.mActivity, count, "start counting");
        } else {
            AppUtils.putIntPref(activity.mActivity, count + 1, "stop counting");
        }
        emitter.onComplete();
    }
}
