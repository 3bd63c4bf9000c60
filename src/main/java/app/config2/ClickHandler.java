/*
 * Implements one click listener whose action is picked by kind, with target and extra holding the
 * objects that action needs. Kind 0 passes the AdConfigInfo in extra to the AdConfigListener in
 * target. Kind 1 forwards the click to uh.b. Any other kind logs an analytics event, opens the
 * app's settings page and then closes the permission dialog.
 */
package app.config2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ironsource.uh;

import analytics.Analytics;
import dialog.listener.PermissionDialog;

public final class ClickHandler implements View.OnClickListener {
    public final Object extra;

    public final Object target;

    /**
     * Picks the branch in onClick. The types of target and extra must match that branch, or the
     * cast throws ClassCastException.
     */
    public final int kind;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AdConfigListener) this.target).onConfigReady((AdConfigInfo) this.extra);
                return;
            case 1:
                uh.b((uh) this.target, (uh.b_2) this.extra, view);
                return;
            default:
                // Opens the app's system settings so the user can grant the location permission.
                Dialog dialog = (PermissionDialog) this.target;
                // The click is logged before leaving the app, so it is recorded even if the
                // settings screen fails to open.
                Analytics.logEvent("location_permission_dialog_click", "allow");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = (Context) this.extra;
                // A "package:" URI with this app's package name makes the system open this app's
                // own details page. For a result, extra must be an Activity.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((Activity) context).startActivityForResult(intent, 123);
                // The dialog is dismissed only after the settings activity has been started.
                dialog.dismiss();
                return;
        }
    }
}
