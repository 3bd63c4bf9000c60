/*
 * handleMessage returns false for every message, so the Handler goes on to process each one
 * itself.
 */
package handlers;

import android.os.Handler;
import android.os.Message;

/** Installed ahead of the main thread's handler; it lets the handler process every message itself. */
public final class MainHandlerCallback implements Handler.Callback {
    public final int kind;

    public MainHandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
