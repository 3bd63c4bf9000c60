/*
 * Both fields start as empty strings, and init fills only manufacturer. It turns a null
 * Build.MANUFACTURER into an empty string, so readers never see null.
 */
package device;

import android.content.Context;
import android.os.Build;

/** What the start reads of the device: its maker, and the maker name that picks the other ad network. */
public final class DeviceInfo {
    public static String manufacturer = "";
    public static String emulatorMarker = "";

    private DeviceInfo() {
    }

    public static void init(Context context) {
        manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
