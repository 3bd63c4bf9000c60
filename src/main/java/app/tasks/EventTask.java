/*
 * Wraps an ev so that running it calls ev.d for opcode 0 and ev.c for every other opcode.
 */
package app.tasks;

import com.ironsource.ev;

public final class EventTask implements Runnable {
    public final int opcode;
    public final ev event;

    public EventTask(ev event, int opcode) {
        this.opcode = opcode;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: ev.d(event); break;
            default: ev.c(event); break;
        }
    }
}
