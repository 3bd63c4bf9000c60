/*
 * Does two separate jobs for the map screen. accept clears the favourite flag and starts deleting
 * the given LocationBean by its id. When the delete reports back, MarkerRefreshAfterDelete removes
 * every saved marker, empties the list and fetches all favourites again into
 * MarkersUpdateConsumer. subscribe only posts the back navigation to the UI thread and completes.
 */
package app.callbacks2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * As a consumer, removes the favourite found at the map screen's point (favourite toggled off);
 * as a source, leaves the screen the way back goes (MockLocationActivity.navigateBack).
 */
public final class LocationSaveHandler implements ObservableOnSubscribe<Object>, Consumer<Object> {
    public final MockLocationActivity activity;

    public LocationSaveHandler(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object favorite) {
        // The flag drops as soon as the delete starts, not after it succeeds.
        activity.favorited = false;
        // The returned Disposable joins activity.disposables with the screen's other
        // subscriptions.
        activity.disposables.add(activity.mockDelegate.deleteFavorite(((LocationBean) favorite).getId(), new MarkerRefreshAfterDelete(activity)));
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        activity.runOnUiThread(() -> MockLocationActivity.navigateBack(activity));
        emitter.onComplete();
    }

    /** Redraws the saved-place markers once a favourite is gone. */
    static final class MarkerRefreshAfterDelete implements Consumer<Object> {
        final MockLocationActivity activity;

        MarkerRefreshAfterDelete(MockLocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object rows) {
            // A delete can finish after the page closed or before the map exists; then there is
            // nothing to redraw.
            if (activity.isPageClosed() || activity.googleMap == null) {
                return;
            }
            for (com.google.android.gms.maps.model.Marker marker : activity.markers) {
                if (marker != null) {
                    marker.remove();
                }
            }
            // Cleared after the removal loop so the list keeps no handles to markers that are gone
            // from the map. fetchAll then redraws the remaining favourites.
            activity.markers.clear();
            activity.disposables.add(activity.mockDelegate.fetchAll(new MarkersUpdateConsumer(activity)));
        }
    }
}
