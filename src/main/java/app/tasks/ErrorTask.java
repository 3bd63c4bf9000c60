/*
 * Defers a gl call with a LevelPlayAdError, choosing gl.w for opcode 0 and gl.x otherwise. The
 * opcode is never passed in; it follows from which constructor is used.
 */
package app.tasks;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

public final class ErrorTask implements Runnable {
    public final int opcode;
    public final LevelPlayAdError error;
    public final gl handler;

    /**
     * Handler-first argument order sets opcode 1, so run calls gl.x.
     */
    public ErrorTask(gl handler, LevelPlayAdError error) {
        this.opcode = 1;
        this.handler = handler;
        this.error = error;
    }

    /**
     * Error-first argument order sets opcode 0, so run calls gl.w.
     */
    public ErrorTask(LevelPlayAdError error, gl handler) {
        this.opcode = 0;
        this.error = error;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.w(handler, error); break;
            default: gl.x(handler, error); break;
        }
    }
}
