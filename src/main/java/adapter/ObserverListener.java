/*
 * Implements both billing listener interfaces at once and stores only an observer and a kind; it
 * declares no methods of its own.
 */
package adapter;

import billing.listener.InAppDataListener;
import billing.listener.SubDataListener;

/** Hands the billing data a fetch gets to an androidx Observer (SubDataFetch calls observer.onChanged). */
public class ObserverListener implements SubDataListener, InAppDataListener {
    public final Object observer;
    public final int kind;

    public ObserverListener(Object observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }
}
