/*
 * toArray copies the entries first, so entries added or removed during delivery do not affect the
 * current pass, and each copied entry is cast to ReceiverEntry.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import events.ReceiverEntry;

/**
 * Hands a received ad broadcast on to every registered entry.
 */
public final class ReceiverHandler {
    public void handle(Context context, Intent intent) {
        for (Object entry : AdRegistry.entries.values().toArray()) {
            ((ReceiverEntry) entry).onReceive(context, intent);
        }
    }
}
