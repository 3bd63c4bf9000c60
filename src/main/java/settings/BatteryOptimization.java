/*
 * Both methods treat API levels below 23 as exempt, because the battery-optimisation exemption
 * only exists from API 23. requestIgnore returns if the app is already exempt. Otherwise it asks
 * for this package's exemption directly, or opens the general settings list when nothing handles
 * that request.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Whether the app is exempt from battery optimisation (so the mocking service is not stopped),
 * and the system prompt that asks for the exemption.
 */
public final class BatteryOptimization {

    public static boolean isIgnoringOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If the PowerManager is missing, the app counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void requestIgnore(Activity activity) {
        if (Build.VERSION.SDK_INT < 23 || isIgnoringOptimizations(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName()));
        // Some devices have no screen for the per-package request, and startActivity would throw
        // ActivityNotFoundException for it, so the settings list is used instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        activity.startActivity(intent);
    }
}
