/*
 * Carries an Android Context, an rr listener and a qr request into a later yr call. Opcode 0
 * invokes yr.g and any other opcode invokes yr.e, with the three values passed in the same order.
 */
package app.tasks;

import android.content.Context;

import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.yr;

public final class ContextTask implements Runnable {
    public final int opcode;
    public final Context context;
    public final rr listener;
    public final qr request;

    public ContextTask(Context context, rr listener, qr request, int opcode) {
        this.opcode = opcode;
        this.context = context;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: yr.g(context, listener, request); break;
            default: yr.e(context, listener, request); break;
        }
    }
}
