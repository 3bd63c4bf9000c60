/*
 * Logs one fixed analytics event, then completes without emitting any item, so subscribers see
 * only completion; the thread it runs on is chosen by whoever subscribes.
 */
package tracking;

import analytics.Analytics;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reports, off the main thread, that the first push after a start reached the mock provider (the
 * failure is reported in MyForegroundService).
 */
public final class FirstPushReport implements ObservableOnSubscribe<Object> {

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        Analytics.logEvent("fake_gps_function_on_or_off", "success");
        emitter.onComplete();
    }
}
