/*
 * Loads the saved map style on a background subscription. The int preference selects a style,
 * which is stored in mapType. The UI thread then applies the resolved type if the map is ready and
 * the page is open. The consumer side redraws the point's info and ignores the emitted value.
 */
package app.callbacks2;

import app.support.AppUtils;
import enums.EnumValues;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import map.MapTypeUtils;

/**
 * As a source, reads the saved map style ("pref map style") into the map screen's mapType and
 * applies it when the map is up; as a consumer, shows the point's info once its address is known.
 */
public final class MapStyleLoader implements ObservableOnSubscribe<Object>, Consumer<Object> {
    public final MockLocationActivity activity;

    public MapStyleLoader(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The preference, default 0, is used directly as an index into the array returned by
        // EnumValues.values(4).
        activity.mapType = EnumValues.values(4)[AppUtils.getIntPref(activity.mActivity, 0, "pref map style")];
        activity.runOnUiThread(() -> {
            // If the map is not ready yet, the style stays only in mapType; this subscription does
            // not apply it later.
            if (activity.googleMap != null && !activity.isPageClosed()) {
                activity.applyMapType(MapTypeUtils.resolveMapType(activity.mapType));
            }
        });
        emitter.onComplete();
    }

    @Override
    public void accept(Object ignored) {
        if (!activity.isPageClosed()) {
            activity.showLocationInfo();
        }
    }
}
