/*
 * Runnable that hands a loaded list to the owner's ResultCallback, then clears the owner's
 * listener.
 */
package app.config2;

import app.update.LoadCallback;

import java.util.ArrayList;

public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final LoadCallback owner;
    public final ArrayList items;

    public ResultDispatcher(LoadCallback owner, ArrayList list, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = list;
    }

    @Override
    public void run() {
        ResultCallback listener = (ResultCallback) owner.listener;
        if (listener != null) {
            // An empty list goes to onEmpty instead of onResults.
            if (items.isEmpty()) {
                listener.onEmpty();
            } else {
                listener.onResults(items);
            }
            // Clearing the listener means it is called at most once; a later dispatcher for the
            // same owner finds null and does nothing.
            owner.listener = null;
        }
    }
}
