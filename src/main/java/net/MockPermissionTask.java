/*
 * Written as an RxJava Observable body: it writes one preference flag and completes without
 * emitting any item.
 */
package net;

import app.support.AppUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Off the main thread, records that the first start with both developer permissions on has
 * happened ("is_first_click_start" false), so it is counted once.
 */
public final class MockPermissionTask implements ObservableOnSubscribe<Object> {
    public final MockLocationActivity activity;
    public final int kind;

    public MockPermissionTask(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // commit writes synchronously and returns only once the flag is stored, so the completion
        // below always follows the write; kind does not change what is written.
        AppUtils.getPrefsEditor(activity.mActivity).putBoolean("is_first_click_start", false).commit();
        emitter.onComplete();
    }
}
