/*
 * Runs as the body of an RxJava Observable. Each subscription reads the stored count, adds one and
 * writes it back, so the count advances by one per subscribe call.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.content.Context;

import app.support.AppUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Counts successful switch-ons under "start counting", capped at ten. The run that reaches ten
 * also writes 0 under "stop counting".
 */
public final class StartCountTask implements ObservableOnSubscribe {
    public final Context context;

    public StartCountTask(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String countKey = "start counting";
        int count = AppUtils.getIntPref(context, 0, countKey);
        // counting stops once ten is reached
        if (count >= 10) return;
        count++;
        AppUtils.putIntPref(context, count, countKey);
        // Only the run that goes from 9 to 10 sets "stop counting"; later runs return at the cap
        // before they get here.
        if (count == 10) {
            AppUtils.putIntPref(context, 0, "stop counting");
        }
    }
}
