/*
 * Receives the list of saved favourites and adds one saved-place marker per entry to the map
 * screen, unless the page has closed.
 */
package app.callbacks2;

import java.util.List;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Puts a marker on the map for every saved favourite.
 */
public final class MarkersUpdateConsumer implements Consumer<Object> {
    public final MockLocationActivity activity;

    public MarkersUpdateConsumer(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object favorites) {
        if (activity.isPageClosed()) {
            return;
        }
        // The value is cast to a List and each element to LocationBean. An empty list adds
        // nothing.
        for (Object bean : (List<?>) favorites) {
            activity.addSavedMarker((LocationBean) bean);
        }
    }
}
