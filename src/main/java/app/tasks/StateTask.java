/*
 * Defers a static a0 call on a stored service: h for opcode 0, i for opcode 1, and f for any other
 * opcode.
 */
package app.tasks;

import com.ironsource.a0;

public final class StateTask implements Runnable {
    public final int opcode;
    public final a0 service;

    public StateTask(a0 service, int opcode) {
        this.opcode = opcode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: a0.h(service); break;
            case 1: a0.i(service); break;
            default: a0.f(service); break;
        }
    }
}
