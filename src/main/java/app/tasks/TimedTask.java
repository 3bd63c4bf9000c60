/*
 * Pairs a target with a long timestamp for later use. Opcode 0 treats the target as a gl and calls
 * gl.b, while any other opcode updates an ElapsedTracker.
 */
package app.tasks;

import com.ironsource.gl;

import timing.ElapsedTracker;

public final class TimedTask implements Runnable {
    public final int opcode;
    /**
     * Typed as Object because its class depends on the opcode; a mismatch throws
     * ClassCastException in run.
     */
    public final Object target;
    public final long timestamp;

    public TimedTask(Object target, long timestamp, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.b((gl) target, timestamp); break;
            default: ElapsedTracker.update((ElapsedTracker) target, timestamp); break;
        }
    }
}
