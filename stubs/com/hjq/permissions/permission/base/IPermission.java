// Stand-in for XXPermissions' IPermission, under the member names the tree calls.
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {
    /** The manifest name of the permission (PermissionRequest asks the activity for it). */
    String getPermissionName();

    int k();

    boolean l(Context context);

    String o();

    boolean q(Context context);

    boolean r(Context context);
}
