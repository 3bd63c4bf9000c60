// Stand-in for Firebase's executors registrar: its lazy executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import com.google.firebase.components.Lazy;

/**
 * Threads here get default names and priority, unlike Firebase's.
 */
public final class ExecutorsRegistrar {
    public static final Lazy BG_EXECUTOR = new Lazy(Executors::newSingleThreadScheduledExecutor);
    public static final Lazy LITE_EXECUTOR = new Lazy(Executors::newCachedThreadPool);
    public static final Lazy BLOCKING_EXECUTOR = new Lazy(Executors::newCachedThreadPool);

    private ExecutorsRegistrar() {
    }
}
