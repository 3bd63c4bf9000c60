/*
 * Single-method callback that runs a permission check for an activity, given an adapter.
 */
package app.mock.core;

import ads.MultiAdapter;

import android.app.Activity;

public interface ActivityCallback {
    void checkPermission(Activity activity, ads.MultiAdapter adapter);
}
