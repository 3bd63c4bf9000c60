/*
 * Holds the manufacturer name "Amazon" as a constant and a single eagerly built instance. The
 * private constructor keeps other code from creating more.
 */
package app.webview2;

public final class DeviceManufacturer {
    public static final String MANUFACTURER_AMAZON = "Amazon";
    static final DeviceManufacturer INSTANCE;

    static {
        INSTANCE = new DeviceManufacturer();
    }

    private DeviceManufacturer() {
    }
}
