package location.changer.fake.gps.spoof.emulator.service;

import app.task.ActivityUtils;

import android.content.Context;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import notification.MockNotificationConfig;

/**
 * Reloads the saved location into the service's shared state and rebuilds the notification with
 * the current mocking flag. notificationHelper must be non-null; the receiver checks this before
 * scheduling.
 */
public final class RefreshNotificationTask implements ObservableOnSubscribe {
    public final Context context;

    public RefreshNotificationTask(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        MyForegroundService.location = ActivityUtils.loadMockLocation(context);
        MockNotificationConfig mockNotificationConfig = new MockNotificationConfig(MyForegroundService.mocking,
                MyForegroundService.location.getId(), MyForegroundService.location.getLatitude(),
                MyForegroundService.location.getLongitude(), MyForegroundService.location.getAddress());
        MyForegroundService.notificationHelper.updateNotification(context, MyForegroundService.icon, mockNotificationConfig);
    }
}
