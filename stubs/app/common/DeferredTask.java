// Stand-in for Google's datatransport runtime: SDK internal (the critical section that stores a scheduled event); it stores nothing.
package app.common;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

public final class DeferredTask implements Runnable {
    public DeferredTask(DefaultScheduler scheduler, TransportContext context, EventInternal event, int kind) {
    }

    @Override
    public void run() {
    }
}
