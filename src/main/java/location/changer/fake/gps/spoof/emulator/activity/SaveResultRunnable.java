/*
 * Runs after the point to mock has been saved. It reads the point from the MockLocationActivity
 * that the holder's target wraps, starts the foreground service, updates the page's button and
 * marker, then writes the point to history on an io thread. The kind passed in is stored but run
 * does not read it.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import app.net.AppCallbackHolder;
import callbacks.MockPointHolder;
import entity.HistoryEntry;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * Runs on the UI thread once the point to mock is saved: starts (or restarts) the foreground
 * service, which reads the saved point, shows the mocking state and puts the point into history.
 */
public final class SaveResultRunnable implements Runnable {
    public final AppCallbackHolder holder;
    public final int kind;

    public SaveResultRunnable(AppCallbackHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder's target must be a MockPointHolder; any other type fails the cast.
        MockLocationActivity activity = ((MockPointHolder) holder.target).activity;
        LocationBean point = activity.currentLocation;
        // On Android O and later, startForegroundService requires the service to call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(activity, new Intent(activity, MyForegroundService.class));
        activity.updateButtonState();
        activity.showMockMarker(new LatLng(point.getLatitude(), point.getLongitude()));
        // The database and DAO fields on the activity are filled lazily inside this io-thread
        // block, so the first save opens them off the main thread.
        Observable.create(emitter -> {
            if (activity.mockDatabase == null) {
                activity.mockDatabase = MockDatabase.getInstance(activity.mActivity);
            }
            if (activity.locationDao == null) {
                activity.locationDao = activity.mockDatabase.locationDao();
            }
            // The point's old history rows go first, then it is saved on top.
            activity.mockDatabase.runInTransaction(() -> {
                activity.locationDao.updateLocation(point.getLatitude(), point.getLongitude(), point.getAddress());
                activity.locationDao.saveLocation(new HistoryEntry(point.getLatitude(), point.getLongitude(), point.getAddress()));
            });
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
