/*
 * Defers a call that needs a target, an int and a value, each cast according to the opcode. Opcode
 * 0 hands an id and a String to id.J, and opcodes 1 and 2 pass a listener and a value to l2_2.G or
 * l2_2.s. Opcode 3 does nothing, and any other opcode updates a MaxAdPlacer with a Collection.
 */
package app.tasks;


import com.applovin.impl.l2_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.id;

import java.util.Collection;

public final class ListenerTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final int index;
    public final Object value;

    public ListenerTask(Object target, int index, Object value, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.index = index;
        this.value = value;
    }

    /**
     * Differs from the first constructor only in putting value before index; both fill the same
     * fields, so either order builds the same task.
     */
    public ListenerTask(Object target, Object value, int index, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // The casts happen only here, so a target or value of the wrong class for its opcode
            // fails with ClassCastException when the task runs, not when it is built.
            case 0: id.J((id) target, index, (String) value); break;
            case 1: l2_2.G((AppLovinAdRewardListener) target, (AppLovinAd) value, index); break;
            case 2: l2_2.s((AppLovinPostbackListener) target, (String) value, index); break;
            case 3: break; // profileinstaller's private result callback; the library is not in the build
            default: MaxAdPlacer.b((MaxAdPlacer) target, index, (Collection) value); break;
        }
    }
}
