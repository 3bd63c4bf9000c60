/*
 * A singleton: checkStatus stores the application context and reads the state into mockEnabled,
 * and prepare refreshes it later. Before checkStatus has run, prepare does nothing. The static
 * check works with any context.
 */
package helper;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Whether this app is the selected mock-location app (developer options), and the way to the
 * developer settings where the user selects it.
 */
public final class MockLocationHelper {
    private static final MockLocationHelper INSTANCE = new MockLocationHelper();
    public Context context;
    public boolean mockEnabled;

    public static MockLocationHelper getInstance() {
        return INSTANCE;
    }

    /** Remembers the app and reads its current mock-location state. */
    public void checkStatus(Context context) {
        // The application context is kept so that the singleton holds no Activity.
        this.context = context.getApplicationContext();
        prepare();
    }

    /** Reads the mock-location state again (the user may have changed it in the settings). */
    public void prepare() {
        if (context != null) {
            mockEnabled = isMockLocationEnabled(context);
        }
    }

    public static boolean isMockLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23 the global setting is read, and any value other than "0", including
            // null, counts as enabled.
            return !"0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // From API 23 the mock-location app-op for this uid and package must be MODE_ALLOWED;
            // a missing AppOpsManager counts as off.
            return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        } catch (SecurityException e) {
            // A SecurityException counts as not allowed.
            return false;
        }
    }

    public void openDeveloperSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // If no activity handles the developer settings action, the main settings screen is opened
        // instead, so startActivity does not throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        activity.startActivity(intent);
    }
}
