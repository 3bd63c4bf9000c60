/*
 * Ad entry linking an ad object, stored in the field named listener, to its owning SnapshotHolder
 * and a flag set at construction.
 */
package app.snapshot;

import ads.model.AdObject;

import ads.core.AdEntry;

public class HolderListener extends AdEntry {
    public final SnapshotHolder holder;
    public AdObject listener;

    public boolean flagged;

    public HolderListener(AdObject adObject, SnapshotHolder holder, boolean flag) {
        this.listener = adObject;
        this.holder = holder;
        this.flagged = flag;
    }

    public SnapshotHolder getHolder() {
        return holder;
    }

}
