/*
 * Delivers each broadcast to whatever handler is set, and drops it when none is.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The one receiver registered while ad loads wait for the ad broadcast; its handler dispatches it.
 */
public final class AdReceiver extends BroadcastReceiver {
    public ReceiverHandler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is read once into a local, so a handler cleared by another thread between the
        // check and the call cannot cause a null call.
        ReceiverHandler handler = this.handler;
        if (handler != null) {
            handler.handle(context, intent);
        }
    }
}
