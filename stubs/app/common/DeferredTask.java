// Stand-in for Google's datatransport runtime: SDK internal (the critical section that stores a scheduled event); it stores nothing.
package app.common;

public final class DeferredTask implements Runnable {
    public DeferredTask(U2.a_2 scheduler, P2.i_2 context, P2.h_2 event, int kind) {
    }

    @Override
    public void run() {
    }
}
