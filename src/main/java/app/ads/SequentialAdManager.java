/*
 * Base for ad managers that load queued requests in turn: pending holds the queue, and each
 * subclass's loadNext takes one request plus the task to run when it ends.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import ads.core.BaseAdManager;
import app.snapshot.HolderListener;

/**
 * An ad manager that loads its queued requests one after another (QueuedRequestCallback kind 0
 * loads the next when one ends, and runs the done task when none is left).
 */
public abstract class SequentialAdManager extends BaseAdManager {
    public final List pending = new ArrayList();

    public abstract void loadNext(HolderListener request, Runnable done);
}
