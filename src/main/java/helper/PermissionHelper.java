/*
 * Requests location permission for one activity and reports the outcome through a
 * PermissionCallback. requestPermissions returns at once through the callback when any permission
 * in the set is already granted. Otherwise it stores the callback and opens the system dialog,
 * whose result the activity must pass to onRequestPermissionsResult. That method takes the stored
 * callback exactly once, so a result with another request code, or with no pending request, is
 * ignored. The static helpers check or request the two location permissions without any callback.
 */
package helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions on behalf of an activity, which forwards its
 * onRequestPermissionsResult here; the pending callback then hears the outcome.
 */
public final class PermissionHelper {
    /**
     * Shared with the static requestPermission, so results of that request also arrive with this
     * code; with no callback pending they are ignored.
     */
    public static final int REQUEST_CODE = 1001;
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public final Activity activity;
    /**
     * Set only while a request is in flight, and cleared before the outcome is reported, so a
     * repeated result delivers nothing.
     */
    public PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Either location permission is granted. */
    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_CODE);
    }

    /** Reports at once when one of the permissions is already granted; otherwise asks. */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            // One granted permission is enough: with fine and coarse asked together, a coarse-only
            // grant reports startWithLocation and no dialog opens.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.startWithLocation();
                return;
            }
        }
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback pending = callback;
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        callback = null;
        boolean askAgain = false;
        // Any granted entry wins at once. Otherwise the rationale flags are OR-ed: if any
        // permission could still be asked about, the user gets showLocationPermissionHint, and if
        // none can, showLocationHint. Example: both denied with rationale false and true gives
        // showLocationPermissionHint; an empty result array leaves askAgain false and gives
        // showLocationHint.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                pending.startWithLocation();
                return;
            }
            askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
        }
        if (askAgain) {
            pending.showLocationPermissionHint();
        } else {
            pending.showLocationHint();
        }
    }
}
