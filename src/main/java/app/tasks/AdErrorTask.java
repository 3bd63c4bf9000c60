/*
 * Defers a gl error callback that carries a LevelPlayAdError and its LevelPlayAdInfo. Opcode 0
 * calls gl.i, and every other opcode calls gl.k, so an unexpected opcode still reaches k instead
 * of being dropped.
 */
package app.tasks;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdErrorTask implements Runnable {
    public final int opcode;
    public final LevelPlayAdError error;
    public final gl adHandler;
    public final LevelPlayAdInfo info;

    public AdErrorTask(gl adHandler, LevelPlayAdError error, LevelPlayAdInfo info, int opcode) {
        this.opcode = opcode;
        this.adHandler = adHandler;
        this.error = error;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.i(adHandler, error, info); break;
            default: gl.k(adHandler, error, info); break;
        }
    }
}
