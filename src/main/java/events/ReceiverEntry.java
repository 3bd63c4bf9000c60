/*
 * Declares one method that takes the broadcast's context and intent.
 */
package events;

import android.content.Context;
import android.content.Intent;

/**
 * A pending ad load told of the ad broadcast the app listens for.
 */
public interface ReceiverEntry {
    void onReceive(Context context, Intent intent);
}
