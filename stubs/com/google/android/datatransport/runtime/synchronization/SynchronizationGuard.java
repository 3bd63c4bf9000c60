// Stand-in for Google's datatransport runtime: SDK internal (the synchronization guard): runs the section at once.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    /**
     * Runs the section directly, with no database transaction around it.
     */
    public void runCriticalSection(Runnable section) {
        section.run();
    }
}
