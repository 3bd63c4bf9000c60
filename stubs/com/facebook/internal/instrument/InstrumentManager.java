// Stand-in for the Facebook SDK's InstrumentManager: does nothing here (no Facebook service).
package com.facebook.internal.instrument;

public final class InstrumentManager {
    private InstrumentManager() {
    }

    public static void a(boolean enabled) {
    }

    public static void b(boolean enabled) {
    }

    public static void c(boolean enabled) {
    }
}
