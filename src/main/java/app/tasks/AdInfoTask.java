/*
 * Defers one of six static dl calls that take a model and a LevelPlayAdInfo. Opcodes 0 through 4
 * select l, u, i, v and p, and every other value runs g, so an unlisted opcode still does
 * something.
 */
package app.tasks;

import com.ironsource.dl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoTask implements Runnable {
    public final int opcode;
    public final LevelPlayAdInfo info;
    public final dl model;

    public AdInfoTask(dl model, LevelPlayAdInfo info, int opcode) {
        this.opcode = opcode;
        this.model = model;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: dl.l(model, info); break;
            case 1: dl.u(model, info); break;
            case 2: dl.i(model, info); break;
            case 3: dl.v(model, info); break;
            case 4: dl.p(model, info); break;
            default: dl.g(model, info); break;
        }
    }
}
