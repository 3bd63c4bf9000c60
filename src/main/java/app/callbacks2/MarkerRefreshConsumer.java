/*
 * RxJava consumer for the joystick screen, with kind choosing the job. Kind 0 marks the current
 * location as a favorite. Other kinds take a list of saved locations, remove the markers drawn
 * earlier and add one marker per entry. Both kinds do nothing once the page is closed.
 */
package app.callbacks2;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MarkerRefreshConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final JoystickActivity activity;

    public MarkerRefreshConsumer(JoystickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (!this.activity.isPageClosed()) {
                    this.activity.isFavorite = true;
                    return;
                }
                return;
            default:
                List list = (List) obj;
                JoystickActivity joystickActivity = this.activity;
                if (joystickActivity.isPageClosed()) {
                    return;
                }
                // Old markers are removed only when the map exists, but addSavedMarker is still
                // called for each bean either way.
                if (joystickActivity.googleMap != null) {
                    ArrayList<Marker> markers = joystickActivity.savedMarkers;
                    if (markers != null) {
                        for (Marker marker : markers) {
                            marker.remove();
                        }
                    }
                }
                // An empty list leaves the map with no saved markers, while a null list throws.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    JoystickActivity.addSavedMarker(joystickActivity, (LocationBean) it.next());
                }
                return;
        }
    }
}
