/*
 * Ties an ad object and a tag to a container and a view through weak references, so holding it
 * does not keep either view alive. clear resets the tags of both views and drops the references.
 * getView and getContainer then return null, as they also do after garbage collection.
 */
package app.snapshot;

import ads.model.AdObject;

import android.view.View;
import android.view.ViewGroup;

import ads.core.AdItemBase;

import java.lang.ref.WeakReference;

public final class ViewRefHolder extends AdItemBase {
    public final SnapshotHolder owner;
    public WeakReference<ViewGroup> groupRef = null;
    public WeakReference<View> viewRef = null;

    public ViewRefHolder(AdObject ad, String tag, ViewGroup group, ViewGroup parent) {
        // Owner is the shared SnapshotHolder, whatever the caller passes.
        this.owner = SnapshotHolder.INSTANCE;
        this.placement = ad;
        this.key = tag;
        // The group argument goes to groupRef and the parent argument to viewRef.
        this.groupRef = new WeakReference<>(group);
        this.viewRef = new WeakReference<>(parent);
    }

    public void clear() {
        if (groupRef != null) {
            ViewGroup group = groupRef.get();
            if (group != null) {
                group.setTag(null);
            }
            groupRef = null;
        }
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.setTag(null);
            }
            viewRef = null;
        }
    }

    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public ViewGroup getContainer() {
        return groupRef == null ? null : groupRef.get();
    }
}
