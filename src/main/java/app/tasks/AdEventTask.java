/*
 * Holds an ev and a gp and, when run, passes both to ev.f for opcode 0 or to ev.e for any other
 * opcode.
 */
package app.tasks;

import com.ironsource.ev;
import com.ironsource.gp;

public final class AdEventTask implements Runnable {
    public final int opcode;
    public final gp details;
    public final ev event;

    public AdEventTask(ev event, gp details, int opcode) {
        this.opcode = opcode;
        this.event = event;
        this.details = details;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: ev.f(event, details); break;
            default: ev.e(event, details); break;
        }
    }
}
