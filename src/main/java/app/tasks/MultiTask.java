/*
 * Defers a call built from two objects and a long, with the casts chosen by opcode. Opcode 0 sends
 * a gl error with its timestamp, 1 runs h2_2 with a Context, 2 runs z4_2 with a Thread, 3 goes to
 * the Facebook activity tracker, and any other opcode logs a subscription checkout event through
 * BillingEvents. Two typed constructors fix opcodes 0 and 3, while the general one accepts any
 * opcode.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;

import com.applovin.impl.h2_2;
import com.applovin.impl.z4_2;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

import billing.BillingEvents;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {
    public final int opcode;
    public final long timestamp;
    public final Object key;
    public final Object context;

    public MultiTask(Object key, Object context, long timestamp, int opcode) {
        this.opcode = opcode;
        this.key = key;
        this.context = context;
        this.timestamp = timestamp;
    }

    /**
     * Fixes opcode 0, so run calls gl.u with this handler, the timestamp and the error.
     */
    public MultiTask(gl key, long timestamp, LevelPlayAdError context) {
        opcode = 0;
        this.key = key;
        this.timestamp = timestamp;
        this.context = context;
    }

    /**
     * Fixes opcode 3, so run calls ActivityLifecycleTracker.b with the timestamp, the String key
     * and the Context.
     */
    public MultiTask(long timestamp, String key, Context context) {
        opcode = 3;
        this.timestamp = timestamp;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: gl.u((gl) key, timestamp, (LevelPlayAdError) context); break;
            case 1: h2_2.d((h2_2) key, (Context) context, timestamp); break;
            case 2: z4_2.a((z4_2) key, (Thread) context, timestamp); break;
            case 3: ActivityLifecycleTracker.b(timestamp, (String) key, (Context) context); break;
            default: {
                AppEventsLogger logger = BillingEvents.appEventsLogger;
                String param1 = (String) key;
                String param2 = (String) context;
                // In this branch key and context must be Strings or the casts above throw; both go
                // into the bundle with the timestamp and the literal subs.
                Bundle bundle = BillingEvents.createBundle(1, timestamp, param1, "subs", param2);
                
                AppEventsLogger loggerInstance = BillingEvents.appEventsLogger;
                // If the logger property was never set, Kotlin's helper throws an
                // uninitialized-property exception, so the throw null after it is never reached.
                if (loggerInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                    throw null;
                }
                // The long is scaled down by one million to give the event value, so 4990000
                // becomes 4.99.
                double val = timestamp / 1000000.0;
                loggerInstance.logEvent("fb_mobile_initiated_checkout", val, bundle);
                break;
            }
        }
    }
}
