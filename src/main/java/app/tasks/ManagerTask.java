/*
 * Defers one of seven static gl calls on a handler: opcodes 0 through 5 select h, o, l, q, j and
 * n, and any other opcode selects p.
 */
package app.tasks;

import com.ironsource.gl;

public final class ManagerTask implements Runnable {
    public final int opcode;
    public final gl handler;

    public ManagerTask(gl handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.h(handler); break;
            case 1: gl.o(handler); break;
            case 2: gl.l(handler); break;
            case 3: gl.q(handler); break;
            case 4: gl.j(handler); break;
            case 5: gl.n(handler); break;
            default: gl.p(handler); break;
        }
    }
}
