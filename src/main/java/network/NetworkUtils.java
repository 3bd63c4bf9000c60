/*
 * Checks connectivity through the static application instance rather than a Context passed in, so
 * it can be called from anywhere.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isOnline() {
        Context context = MyApplication.currentInstance;
        // The answer is false before MyApplication has set currentInstance, when there is no
        // connectivity service, and when there is no active network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
