/*
 * Adds nothing to ObserverListener: the observer and kind pass straight to its constructor.
 */
package callback;

import adapter.ObserverListener;

/** The ObserverListener under the name LifecycleLauncher.observeInScope builds it by. */
public final class ObserverCallback extends ObserverListener {

    public ObserverCallback(Object observer, int kind) {
        super(observer, kind);
    }
}
