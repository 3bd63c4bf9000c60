/*
 * Static helpers over raw lists of IPermission; each item is cast when used.
 */
package permtools;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionLists {
    public static boolean contains(List list, IPermission permission) {
        for (Object item : list) {
            // Matches by permission name, not by object, using TextUtils.equals, which also treats
            // two null names as equal.
            if (TextUtils.equals(((IPermission) item).getPermissionName(), permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    public static List listOf(IPermission[] permissions) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so the result can be added
        // to and removed from.
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean sameText(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /** True when every permission of the group is granted already. */
    public static boolean shouldSkip(Activity activity, List group) {
        // An empty group returns true; the first item whose check fails returns false.
        for (Object item : group) {
            if (!((IPermission) item).r(activity)) {
                return false;
            }
        }
        return true;
    }
}
