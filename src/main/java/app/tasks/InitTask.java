/*
 * Defers a call that hands a qr request and an mr config onward: opcode 0 goes to xr.e and any
 * other opcode goes to c on yr.a.
 */
package app.tasks;

import com.ironsource.mr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr;

public final class InitTask implements Runnable {
    public final int opcode;
    public final qr request;
    public final mr config;

    public InitTask(qr request, mr config, int opcode) {
        this.opcode = opcode;
        this.request = request;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: xr.e(request, config); break;
            default: yr.a.c(request, config); break;
        }
    }
}
