/*
 * Runs one of four static bj methods on a captured session: opcodes 0, 1 and 2 select f, e and g,
 * and any other opcode selects h.
 */
package app.tasks;

import com.ironsource.bj;

public final class SessionTask implements Runnable {
    public final int opcode;
    public final bj session;

    public SessionTask(bj session, int opcode) {
        this.opcode = opcode;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: bj.f(session); break;
            case 1: bj.e(session); break;
            case 2: bj.g(session); break;
            default: bj.h(session); break;
        }
    }
}
