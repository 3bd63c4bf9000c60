/*
 * Serves the map screen in two roles. As the permission callback, a grant puts the marker on the
 * device's last known fix and starts an address lookup, and both hint methods show the same toast.
 * As an RxJava source, it opens the mock database and its DAO on the subscribing thread when
 * needed, reads the latest history entry and hands it to the UI thread for the last-mock banner. A
 * tap on that banner makes the entry the current point, clears moveToMyLocation and asks for the
 * permission again.
 */
package app.callbacks2;

import android.location.Location;
import android.view.View;

import entity.HistoryEntry;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * The map screen on opening: as the permission callback, a grant shows the device's position
 * (unless a point was handed in or mocking runs); as a source, reads the last mocked point from
 * history and offers it in the cl_last_mock banner, whose tap picks it.
 */
public final class LocationPermissionHandler implements helper.PermissionCallback, ObservableOnSubscribe<Object> {
    public final MockLocationActivity activity;

    public LocationPermissionHandler(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startWithLocation() {
        // Skipped while mocking runs or when the screen was opened with a "data" extra, so neither
        // point is overwritten by the real fix.
        if (activity.mocking || activity.getIntent().getSerializableExtra("data") != null) {
            return;
        }
        // getLastLocation(false) may return null; then nothing changes and the screen keeps its
        // previous point.
        Location location = activity.getLastLocation(false);
        if (location != null) {
            activity.currentLocation = new LocationBean(location.getLatitude(), location.getLongitude(), "");
            activity.showCurrentMarker(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
            activity.loadAddress();
        }
    }

    @Override
    public void showLocationHint() {
        activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void showLocationPermissionHint() {
        activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The database and DAO are created on first use and stored on the activity, so later
        // subscriptions reuse them.
        if (activity.mockDatabase == null) {
            activity.mockDatabase = MockDatabase.getInstance(activity.mActivity);
        }
        if (activity.locationDao == null) {
            activity.locationDao = activity.mockDatabase.locationDao();
        }
        HistoryEntry last = activity.locationDao.queryLocation();
        if (last != null) {
            // Views may only be touched on the UI thread, so the banner is posted there. The
            // emitter still completes at once, without waiting for the banner.
            activity.runOnUiThread(() -> showLastMock(last));
        }
        emitter.onComplete();
    }

    void showLastMock(HistoryEntry last) {
        // Checked again on the UI thread, because the page may have closed, or mocking may have
        // started, between the query and this post.
        if (activity.isPageClosed() || activity.mocking) {
            return;
        }
        View clLastMock = activity.findViewById(R.id.cl_last_mock);
        clLastMock.setVisibility(View.VISIBLE);
        // The listener captures this subscription's entry. A tap hides the banner, marks
        // fromLastVirtualBanner, and sets the point, its info and its marker before the permission
        // request.
        clLastMock.setOnClickListener(v -> {
            clLastMock.setVisibility(View.GONE);
            activity.fromLastVirtualBanner = true;
            activity.currentLocation = new LocationBean(last.latitude, last.longitude, last.address);
            activity.showLocationInfo();
            activity.showCurrentMarker(new com.google.android.gms.maps.model.LatLng(last.latitude, last.longitude));
            activity.moveToMyLocation = false;
            activity.requestLocationPermission(true);
        });
    }
}
