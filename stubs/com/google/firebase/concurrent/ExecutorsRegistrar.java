// Stand-in for Firebase's executors registrar: its lazy executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import l4.m_2;

public final class ExecutorsRegistrar {
    public static final m_2 a = new m_2(Executors::newSingleThreadScheduledExecutor);
    public static final m_2 b = new m_2(Executors::newCachedThreadPool);
    public static final m_2 c = new m_2(Executors::newCachedThreadPool);

    private ExecutorsRegistrar() {
    }
}
