/*
 * Applies the outcome of a subscription purchase on the UI thread, where
 * SubscriptionBillingListener posts it. On success it closes the progress dialog and marks the
 * splash screen for refresh. It then notifies EventBus subscribers and the foreground service's
 * receiver. When the page was opened from the mock screen, it either stops a running mock or
 * starts one, and then it finishes the page. On failure it only closes the dialog and shows a
 * toast.
 */
package app.callbacks2;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.task.TaskRunnable;
import app.ui.UiUtils;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class PurchaseResultRunnable implements Runnable {

    public final SubscriptionBillingListener listener;

    public final boolean success;

    public PurchaseResultRunnable(SubscriptionBillingListener listener, boolean success) {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public final void run() {
        if (success) {
            UiUtils.dismiss(this.listener.activity.progressDialog);
            SplashActivity.needRefresh = true;
            EventBus manager = EventBus.getDefault();
            // Subscribers receive a plain Map whose "refreshVIP" key holds "refresh", not a
            // dedicated event class.
            Map map = new HashMap();
            map.put("refreshVIP", "refresh");
            manager.post(map);
            SubscriptionActivity activity = this.listener.activity;
            Intent refreshIntent = new Intent("location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION");
            // setComponent makes this an explicit broadcast delivered only to
            // ForegroundServiceReceiver.
            refreshIntent.setComponent(new ComponentName(activity.mActivity, MyForegroundService.ForegroundServiceReceiver.class));
            activity.sendBroadcast(refreshIntent);
            Toast.makeText(listener.activity, R.string.subscription_successfully, Toast.LENGTH_SHORT).show();
            if (this.listener.activity.fromMockPage) {
                // MyForegroundService.mocking picks the branch. A running mock gets a stop
                // broadcast aimed at the same receiver. Otherwise startMockLocation is called with
                // a TaskRunnable built from this runnable.
                if (MyForegroundService.mocking) {
                    Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
                    intent.setComponent(new ComponentName(this.listener.activity.mActivity, MyForegroundService.ForegroundServiceReceiver.class));
                    this.listener.activity.sendBroadcast(intent);
                } else {
                    this.listener.activity.startMockLocation(new TaskRunnable(this, 20));
                }
            }

            // subscribed is static, so the value stays true after this activity has finished.
            SubscriptionActivity.subscribed = true;
            String partName = listener.activity.source;
            listener.activity.finish();
        } else {
            // On failure the loading dialog closes, a toast is shown and the page stays open.
            UiUtils.dismiss(this.listener.activity.progressDialog);
            Toast.makeText(listener.activity, R.string.subscription_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
