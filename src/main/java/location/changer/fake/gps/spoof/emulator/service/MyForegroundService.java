/*
 * Keeps a saved mock location pushed to the mock provider while a foreground notification shows
 * it, and reacts to start, stop, switch, edit and refresh broadcasts through its static receiver.
 * onCreate starts a background icon task, initializes MockLocationManager and registers the
 * receiver. onStartCommand loads the saved location, stopping the service if there is none, posts
 * the notification and starts a Timer that runs MockLocationTask every 500 ms. State lives in
 * static fields that the receiver, pushCurrentLocation and RefreshNotificationTask (which writes
 * location on an io thread) read and write. startLocationUpdates needs a fresh, uncancelled Timer
 * in timer, and each of its callers creates one first.
 */
package location.changer.fake.gps.spoof.emulator.service;

import app.task.ActivityUtils;

import tracking.FirstPushReport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import analytics.Analytics;
import banner.NotificationIconTask;
import compat.CompatUtils;
import compat.ReceiverCompat;
import mock.MockLocationManager;
import notification.MockNotificationConfig;
import notification.MockNotificationHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import worker.MockLocationTask;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class MyForegroundService extends Service {

    /**
     * Static so onDestroy can unregister it; set in each onCreate.
     */
    public static ForegroundServiceReceiver receiver;
    /**
     * Null until onStartCommand finds a saved location; every receiver branch checks it before
     * updating the notification.
     */
    public static MockNotificationHelper notificationHelper;
    /**
     * startLocationUpdates sets it, and the first push while mocking clears it, so only that first
     * push after a start is reported.
     */
    public static boolean locationChangePending;

    public static Bitmap icon;
    /**
     * Volatile because the receiver, the timer and the io tasks read and write it.
     */
    public static volatile boolean mocking;
    public static LocationBean location;
    /**
     * A cancelled Timer cannot schedule again, so each restart assigns a new one.
     */
    public static Timer timer;
    /**
     * While set and not closed, SWITCH hands the toggle to this activity.
     */
    public static MockLocationActivity mockActivity;

    // Pushes the saved location to the mock provider while mocking is on, otherwise removes it
    public static void pushCurrentLocation() {

        if (mocking) {
            Location mockLocation = new Location(LocationManager.NETWORK_PROVIDER);
            // location must be non-null whenever mocking is true.
            mockLocation.setLatitude(location.getLatitude());
            mockLocation.setLongitude(location.getLongitude());
            mockLocation.setAltitude(50);
            mockLocation.setTime(System.currentTimeMillis());
            mockLocation.setAccuracy(0.01f);
            mockLocation.setSpeed(100);
            mockLocation.setBearing(90f);
            // Returns whether the provider took the location; that result drives the one-time
            // report below.
            boolean locationPush = MockLocationManager.getInstance().pushLocation(mockLocation);

            if (locationChangePending) {
                locationChangePending = false;
                if (locationPush) {
                    // On success a FirstPushReport runs on the io scheduler; on failure only an
                    // analytics event is logged.
                    Observable.create(new FirstPushReport()).subscribeOn(Schedulers.io()).subscribe();
                } else {
                    // 埋点: 服务端模拟位置设置失败
                    Analytics.logEvent("fake_gps_function_on_or_off", "fail");
                }
            }
        } else {
            // While not mocking, each call removes the mock location again.
            MockLocationManager.getInstance().removeMockLocation();
        }
    }

    public static void startLocationUpdates() {
        //埋点：计算虚拟位置设置的时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Logs the start as hour and minute, such as "14:05".
        String time = sdf.format(new Date());
        Analytics.logEvent("change_location_time_count", time);
        // Set before scheduling so the first run sees it.
        locationChangePending = true;
        // Throws IllegalStateException if timer was cancelled, so callers assign a new Timer
        // first.
        timer.scheduleAtFixedRate(new MockLocationTask(), 0, 500);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on an io thread so that onCreate does not block.
        Observable.create(new NotificationIconTask(MyForegroundService.this,16)).subscribeOn(
                Schedulers.io()).subscribe();

        MockLocationManager.getInstance().init(this);

        // The receiver handles these five actions, branching on the action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction("location.changer.fake.gps.spoof.emulator.START_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS");
        filter.addAction("location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION");
        receiver = new ForegroundServiceReceiver();

        ReceiverCompat.register(MyForegroundService.this, receiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Clears the flag, removes the mock location, then stops the timer; timer is null if no
        // start reached it.
        mocking = false;
        MockLocationManager.getInstance().removeMockLocation();
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset to false below when nothing is saved.
        mocking = true;
        location = ActivityUtils.loadMockLocation(this);
        // With no point saved there is nothing to mock: the service stops instead of timing pushes of none.
        if (location == null) {
            mocking = false;
            stopSelf();
            return START_NOT_STICKY;
        }
        // Each start makes a new helper, which the receiver then uses.
        notificationHelper = new MockNotificationHelper();

        try {
            MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(true, location.getId(), location.getLatitude(), location.getLongitude(), location.getAddress());
            MockNotificationHelper helper = notificationHelper;
            helper.context = this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = CompatUtils.createMockChannel();
                ((NotificationManager) helper.context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(channel);
            }
            // The notification is built and posted before startForeground; a failure in this block
            // is logged and the timer still starts.
            Notification notification = helper.buildNotification(icon, mockNotificationConfig);
            notificationHelper.updateNotification(this, icon, mockNotificationConfig);
            startForeground(MockNotificationHelper.NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling the earlier timer leaves only one pushing after a repeated start.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        startLocationUpdates();
        return START_NOT_STICKY;
    }

    public static class ForegroundServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or action are ignored.
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "location.changer.fake.gps.spoof.emulator.START_MOCK_LOCATION":
                    // The "data" extra must hold a LocationBean, because its getters are called
                    // when a helper exists.
                    LocationBean locationBean = (LocationBean) intent.getSerializableExtra("data");
                    mocking = true;
                    if (notificationHelper != null) {
                        MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(true, locationBean.getId(),
                                locationBean.getLatitude(), locationBean.getLongitude(), locationBean.getAddress());
                        notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                    }
                    // The new point replaces the shared location that the pushes read.
                    location = locationBean;
                    // A new Timer is needed because STOP may already have cancelled the old one.
                    // A running one is cancelled first, so only one pushes.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    startLocationUpdates();
                    break;
                case "location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION":
                    // Reloads the saved point for the notification, so one must be saved.
                    location = ActivityUtils.loadMockLocation(context);
                    mocking = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Removes the mock location after the timer stops.
                    MockLocationManager.getInstance().removeMockLocation();

                    if (notificationHelper != null) {
                        MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(false, location.getId(),
                                location.getLatitude(), location.getLongitude(), location.getAddress());
                        notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                    }
                    break;
                case "location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION":
                    // Reloaded first so both the activity path and the service path use the saved
                    // point.
                    location = ActivityUtils.loadMockLocation(context);

                    mocking = !mocking;
                    // an open activity handles the switch itself
                    if (mockActivity != null && !mockActivity.isPageClosed()) {
                        MockLocationActivity activity = mockActivity;
                        boolean isMocking = mocking;
                        int id = location.getId();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        String address = location.getAddress();
                        if (isMocking) {
                            (activity.currentLocation = new LocationBean(latitude, longitude, address)).setId(id);
                            activity.showLocationInfo();
                        }
                        activity.toggleMocking(true);
                        return;
                    }

                    if (mocking) {
                        // The checks run in order and the first to fail shows its toast: either
                        // location permission, GPS, developer settings equal to 1, then mock
                        // location permission.
                        Context appContext = MyApplication.currentInstance;
                        // Reads 0 when the setting is missing, which counts as off.
                        int devSetting = Settings.Secure.getInt(appContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);

                        MockLocationManager.getInstance().init(appContext);

                        if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(appContext, R.string.please_turn_on_location_permissions, Toast.LENGTH_SHORT).show();
                        } else if (!ActivityUtils.isGpsEnabled(appContext)) {
                            Toast.makeText(appContext, R.string.please_turn_on_gps_permissions, Toast.LENGTH_SHORT).show();
                        } else if (devSetting != 1) {
                            Toast.makeText(appContext, R.string.please_turn_on_developer_permissions, Toast.LENGTH_SHORT).show();
                        } else if (!MockLocationManager.hasMockPermission(appContext)) {
                            Toast.makeText(appContext, R.string.please_turn_on_mock_location_app_permissions, Toast.LENGTH_SHORT).show();
                        } else {
                            timer = new Timer();
                            startLocationUpdates();
                            if (notificationHelper != null) {
                                MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(true, location.getId(),
                                        location.getLatitude(), location.getLongitude(), location.getAddress());
                                notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                            }
                            Observable.create(new StartCountTask(context)).subscribeOn(Schedulers.io()).subscribe();
                            // This break skips the revert below, which runs only when a check
                            // failed.
                            break;
                        }
                        // A failed check turns mocking back off, so the notification shows it as
                        // off.
                        mocking = false;
                        MockLocationManager.getInstance().removeMockLocation();
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (notificationHelper != null) {
                            MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(false, location.getId(),
                                    location.getLatitude(), location.getLongitude(), location.getAddress());
                            notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                        }
                    } else {
                        // Switching off removes the mock location, stops pushes and shows the off
                        // state.
                        MockLocationManager.getInstance().removeMockLocation();
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (notificationHelper != null) {
                            MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(false, location.getId(),
                                    location.getLatitude(), location.getLongitude(), location.getAddress());
                            notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                        }
                    }
                    break;
                case "location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS":
                    LocationBean editedLocation = (LocationBean) intent.getSerializableExtra("data");
                    // Saves the edited point on an io thread; the shared location is not replaced
                    // here.
                    Observable.create(new SaveMockLocationTask(context, editedLocation)).subscribeOn(Schedulers.io()).subscribe();

                    if (notificationHelper != null) {
                        // The notification shows the edited point with the current mocking flag.
                        MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(mocking, editedLocation.getId(),
                                editedLocation.getLatitude(), editedLocation.getLongitude(), editedLocation.getAddress());
                        notificationHelper.updateNotification(context, icon, mockNotificationConfig);
                    }
                    break;
                case "location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION":
                    if (notificationHelper != null) {
                        // Runs on an io thread; the helper is checked first because the task uses
                        // it without a check.
                        Observable.create(new RefreshNotificationTask(context)).subscribeOn(Schedulers.io()).subscribe();
                    }
                    break;
            }
        }
    }

}
