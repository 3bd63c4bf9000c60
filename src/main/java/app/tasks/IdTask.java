/*
 * Runs one of six static id methods on a captured instance. Opcodes 0 to 4 map to M, I, N, K and
 * L, and any other opcode calls H.
 */
package app.tasks;

import com.ironsource.id;

public final class IdTask implements Runnable {
    public final int opcode;
    public final id instance;

    public IdTask(id instance, int opcode) {
        this.opcode = opcode;
        this.instance = instance;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: id.M(instance); break;
            case 1: id.I(instance); break;
            case 2: id.N(instance); break;
            case 3: id.K(instance); break;
            case 4: id.L(instance); break;
            default: id.H(instance); break;
        }
    }
}
