/*
 * Passes itself as the next step, so each answer runs it again and it moves on through the same
 * iterator.
 */
package flow;

import android.app.Activity;

import ads.core.AdEntry;
import app.ads.AnalyticsLogger;
import common.PermissionRequest;

import java.util.Iterator;
import java.util.List;

/** Asks for the next non-empty group once the last one was answered, then completes the request. */
public final class NextGroupStep implements Runnable {
    private final PermissionRequest request;
    private final Iterator groups;
    private final Activity activity;
    private final AdEntry entry;
    private final AnalyticsLogger logger;

    public NextGroupStep(PermissionRequest request, Iterator groups, Activity activity, AdEntry entry, AnalyticsLogger logger) {
        this.request = request;
        this.groups = groups;
        this.activity = activity;
        this.entry = entry;
        this.logger = logger;
    }

    @Override
    public void run() {
        // Null or empty groups are skipped without a request: for example, groups [[A], [], [B]]
        // lead to two requests.
        while (groups.hasNext()) {
            List group = (List) groups.next();
            if (group != null && !group.isEmpty()) {
                PermissionRequest.requestGroup(activity, group, entry, logger, this);
                // Returns here because the answer calls run again, which resumes the iterator.
                return;
            }
        }
        // Reached once the iterator is used up, which includes an iterator that starts empty.
        request.complete();
    }
}
