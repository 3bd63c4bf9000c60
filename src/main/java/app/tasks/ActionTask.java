/*
 * Runnable that defers one of five static dl calls on a captured model: opcodes 0 to 3 select s,
 * m, t and n, and any other opcode runs r.
 */
package app.tasks;

import com.ironsource.dl;

public final class ActionTask implements Runnable {
    public final int opcode;
    public final dl model;

    public ActionTask(dl model, int opcode) {
        this.opcode = opcode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: dl.s(model); break;
            case 1: dl.m(model); break;
            case 2: dl.t(model); break;
            case 3: dl.n(model); break;
            default: dl.r(model); break;
        }
    }
}
