/*
 * Defers a call that passes a kr source and a qr request to xr or yr. Opcode 0 calls xr.f, 1 calls
 * yr.j, and anything else calls b on the yr.a companion.
 */
package app.tasks;

import com.ironsource.kr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr;

public final class CallbackTask implements Runnable {
    public final int opcode;
    public final qr request;
    public final kr source;

    public CallbackTask(qr request, kr source, int opcode) {
        this.opcode = opcode;
        this.request = request;
        this.source = source;
    }

    /**
     * The two-argument form fixes opcode at 2, which falls to the default branch, so run always
     * calls yr.a.b.
     */
    public CallbackTask(kr source, qr request) {
        opcode = 2;
        this.source = source;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: xr.f(source, request); break;
            case 1: yr.j(source, request); break;
            default: yr.a.b(source, request); break;
        }
    }
}
