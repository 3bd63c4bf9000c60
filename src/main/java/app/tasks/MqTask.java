/*
 * Runs one of five static mq methods on a stored instance: opcodes 0 to 3 pick g, f, j and k, and
 * every other opcode picks h.
 */
package app.tasks;

import com.ironsource.mq;

public final class MqTask implements Runnable {
    public final int opcode;
    public final mq instance;

    public MqTask(mq instance, int opcode) {
        this.opcode = opcode;
        this.instance = instance;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: mq.g(instance); break;
            case 1: mq.f(instance); break;
            case 2: mq.j(instance); break;
            case 3: mq.k(instance); break;
            default: mq.h(instance); break;
        }
    }
}
