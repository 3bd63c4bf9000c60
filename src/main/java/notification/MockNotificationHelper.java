/*
 * updateNotification keeps the application context on first use and posts the result of
 * buildNotification under one fixed id, so each call replaces the previous notification instead of
 * adding another. buildNotification reads that stored context, so it needs either an earlier
 * updateNotification call or context set directly.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import compat.CompatUtils;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * Builds and posts the foreground service's notification (id 12563): the address and coordinates
 * of the mocked point, and a start/stop button that sends SWITCH_MOCK_LOCATION to the service's
 * receiver. Tapping it opens the map screen.
 */
public final class MockNotificationHelper {
    public static final int NOTIFICATION_ID = 12563;
    public Context context;

    public Notification buildNotification(Bitmap icon, MockNotificationConfig config) {
        // FLAG_IMMUTABLE is added from API 23 on; FLAG_UPDATE_CURRENT keeps one PendingIntent per
        // request code and refreshes the intent it carries.
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        Intent open = new Intent(context, MockLocationActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, flags);
        // Addressed to the receiver class, so only the manifest receiver gets it.
        Intent switchIntent = new Intent("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION");
        switchIntent.setComponent(new ComponentName(context, MyForegroundService.ForegroundServiceReceiver.class));
        // Request code 1 keeps this broadcast PendingIntent apart from the activity one, which
        // uses code 0.
        PendingIntent switchAction = PendingIntent.getBroadcast(context, 1, switchIntent, flags);
        // Uses Double.toString formatting: latitude 51.5 and longitude -0.12 give "(51.5,-0.12)".
        String coordinates = "(" + config.latitude + "," + config.longitude + ")";
        // Ongoing keeps the notification from being swiped away, and setOnlyAlertOnce keeps
        // repeated updates silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CompatUtils.MOCK_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(config.address) ? context.getString(R.string.app_name) : config.address)
                .setContentText(coordinates)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(0, context.getString(config.mocking ? R.string.stop : R.string.start), switchAction);
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        return builder.build();
    }

    public void updateNotification(Context context, Bitmap icon, MockNotificationConfig config) {
        // Only the first context passed in is kept, as its application context.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        // The manager comes from the context passed in on this call, not from the stored one.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, buildNotification(icon, config));
        }
    }
}
