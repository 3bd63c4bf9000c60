/*
 * Base for managers that load queued requests in turn: pending holds the queue, and each
 * subclass's loadNext takes one request plus the task to run when it ends.
 */
package ads.sequence;

import java.util.ArrayList;
import java.util.List;

import ads.core.BaseAdManager;
import app.snapshot.HolderListener;

/**
 * A loader that works through its queued requests one after another (QueuedRequestCallback's
 * other kinds load the next when one ends, and run the done task when none is left).
 */
public abstract class SequentialLoader extends BaseAdManager {
    public final List pending = new ArrayList();

    public abstract void loadNext(HolderListener request, Runnable done);
}
