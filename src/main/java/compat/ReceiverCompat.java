/*
 * register returns registerReceiver's result: the current sticky broadcast that matches the
 * filter, or null.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers a receiver for the app's own broadcasts: not exported where the platform asks for the
 * flag (API 33+).
 */
public final class ReceiverCompat {

    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Below API 33 the plain overload is used, so the platform's default exporting applies.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
