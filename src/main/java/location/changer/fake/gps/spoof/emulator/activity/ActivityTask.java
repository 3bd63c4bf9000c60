/*
 * Runnable that branches on kind, and only kind 1 does any work. It casts its way from target to
 * the map activity, then redraws that activity's location panel and current marker. Any other kind
 * does nothing.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import adapter.TaggedDelegate;
import app.callbacks2.LocationPermissionHandler;
import app.ui.ClickHandler;
import com.google.android.gms.maps.model.LatLng;

/**
 * A map-screen step on the main thread; target is what it works on. Kind 1 (target a TaggedDelegate
 * whose click handler's task holds the permission handler) shows the last mocked point, which that
 * delegate has just made the current location.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Throws ClassCastException unless target is a TaggedDelegate whose payload is a
            // ClickHandler wrapping an ActivityTask around a LocationPermissionHandler.
            ClickHandler clickHandler = (ClickHandler) ((TaggedDelegate) target).payload;
            MockLocationActivity activity = ((LocationPermissionHandler) ((ActivityTask) clickHandler.target).target).activity;
            // The step may run after the page has closed, so the view work is skipped then.
            if (activity.isPageClosed()) return;
            activity.showLocationInfo();
            // currentLocation is read when the step runs, not when it was created.
            activity.showCurrentMarker(new LatLng(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude()));
        }
    }
}
