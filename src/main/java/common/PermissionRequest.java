/*
 * Holds one permission request's parts while it is asked for in groups. requestGroup turns a
 * group's IPermission objects into their names and hands them, with the step to run next, to the
 * headless PermissionFragment. complete undoes the orientation lock once the last group is done.
 */
package common;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import ads.core.AdEntry;
import app.ads.AnalyticsLogger;
import com.hjq.permissions.permission.base.IPermission;
import extras.PermissionExtras;
import fragment.PermissionFragment;
import interceptors.RequestInterceptor;
import orientation.OrientationLock;

import java.util.List;

/** A permission request that PermissionFlow splits into groups and asks for one group at a time. */
public final class PermissionRequest {
    public Object activity;
    public List permissions;
    public Object callback;
    public RequestInterceptor interceptor;
    public Object logger;
    public PermissionExtras extras;

    /** Every group was asked for: gives the activity back the orientation it had. */
    public void complete() {
        Activity owner = (Activity) activity;
        // Locking on OrientationLock.class guards the shared lockedOrientations map. The
        // orientation is reset only when this activity's hashCode had an entry, so an activity
        // that was never locked keeps the orientation it asked for.
        synchronized (OrientationLock.class) {
            if (OrientationLock.lockedOrientations.remove(owner.hashCode()) != null) {
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    /** Asks for one group through a headless fragment, which runs next once the user answered. */
    public static void requestGroup(Activity activity, List group, AdEntry entry, AnalyticsLogger logger, Runnable next) {
        String[] names = new String[group.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((IPermission) group.get(i)).getPermissionName();
        }
        PermissionFragment.request(activity, names, next);
    }
}
