// Stand-in for Google's datatransport runtime: SDK internal (the default scheduler), called members only.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final Object guard = new SynchronizationGuard();
}
