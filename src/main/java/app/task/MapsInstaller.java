/*
 * Builds a store link from the package name and opens it with a view intent. Any exception from
 * that first start, such as no app to handle it, opens the web link for the same package instead.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a package's store page (TaskRunnable 9, when Google Maps is missing), in the web when no store app takes it. */
public final class MapsInstaller {
    private MapsInstaller() {
    }

    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
