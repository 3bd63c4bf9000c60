/*
 * Runnable that carries a context, an application id and a settings key, and on run passes all
 * three to one of three static loaders chosen by kind. The three-argument constructor fixes kind
 * at 1, while the four-argument one takes kind from the caller.
 */
package app.init;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FacebookInitTask implements Runnable {
    public final int kind;
    public final Context context;
    public final String applicationId;
    public final String settingsKey;

    public FacebookInitTask(Context context, String applicationId, String settingsKey) {
        // Kind 1 selects FetchedAppGateKeepersManager in run.
        this.kind = 1;
        this.context = context;
        this.applicationId = applicationId;
        this.settingsKey = settingsKey;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 goes to on-device processing, 1 to the gatekeepers loader, and any other value to
        // the app settings loader.
        switch (this.kind) {
            case 0:
                OnDeviceProcessingManager.a(this.context, this.applicationId, this.settingsKey);
                return;
            case 1:
                FetchedAppGateKeepersManager.a(this.context, this.applicationId, this.settingsKey);
                return;
            default:
                FetchedAppSettingsManager.a(this.context, this.applicationId, this.settingsKey);
                return;
        }
    }

    public FacebookInitTask(Context context, String applicationId, String settingsKey, int kind) {
        this.kind = kind;
        this.context = context;
        this.applicationId = applicationId;
        this.settingsKey = settingsKey;
    }
}
