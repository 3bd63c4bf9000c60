/*
 * Runnable that calls one of five static gl methods with a captured handler and LevelPlayAdInfo.
 * Opcodes 0 to 3 pick m, y, t and v, and any other opcode, negatives included, falls through to s.
 */
package app.tasks;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoActionTask implements Runnable {
    public final int opcode;
    public final gl handler;
    public final LevelPlayAdInfo info;

    public AdInfoActionTask(gl handler, LevelPlayAdInfo info, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.m(handler, info); break;
            case 1: gl.y(handler, info); break;
            case 2: gl.t(handler, info); break;
            case 3: gl.v(handler, info); break;
            default: gl.s(handler, info); break;
        }
    }
}
