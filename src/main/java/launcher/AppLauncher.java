/*
 * Static helpers with no state.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/** Opens another app's store page, and tells whether an app is installed (the update prompt's actions). */
public final class AppLauncher {

    public static void openStore(Activity activity, String packageName, String storeLink) {
        // An empty or null storeLink falls back to the Play Store details URL for packageName.
        String link = !TextUtils.isEmpty(storeLink) ? storeLink
                : "https://play.google.com/store/apps/details?id=" + packageName;
        // Any failure to start, such as no app that handles the link, is printed and swallowed, so
        // the caller gets no signal.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException for an app that is not installed; that is
        // the only exception caught.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
