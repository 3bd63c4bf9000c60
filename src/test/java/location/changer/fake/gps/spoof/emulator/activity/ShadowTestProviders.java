/*
 * Robolectric shadow of LocationManager that adds the test-provider calls; each is gated first by
 * checkAllowed on the mock-location app op and, except adding, by membership in testProviders.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's mock-location test providers, which Robolectric's LocationManager lacks: a fix set on a
 * test provider becomes its last known location; removing it gives the
 * provider back to the device (which has no fix here); without the
 * mock-location app op every call is refused with a SecurityException, as on a device.
 */
@Implements(LocationManager.class)
public class ShadowTestProviders extends ShadowLocationManager {
    /**
     * Static and concurrent, so it is shared by every LocationManager shadow in the process,
     * across tests too, and can be touched from background threads; this class never clears it.
     */
    public static final Set<String> testProviders = ConcurrentHashMap.newKeySet();

    private static void checkAllowed() {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The op is checked for this process's uid and package; any mode other than MODE_ALLOWED
        // refuses, so a test must grant the op first.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.getPackageName())
                != AppOpsManager.MODE_ALLOWED) {
            throw new SecurityException("not the mock-location app");
        }
    }

    private static void checkTestProvider(String provider) {
        // The app-op check comes first, so a caller without the op gets SecurityException even for
        // an unknown provider.
        checkAllowed();
        if (!testProviders.contains(provider)) {
            throw new IllegalArgumentException(provider + " is not a test provider");
        }
    }

    @Implementation
    protected void addTestProvider(String provider, android.location.provider.ProviderProperties properties, Set<String> tags) {
        checkAllowed();
        // Adding twice keeps one entry; properties and tags are ignored.
        testProviders.add(provider);
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        checkTestProvider(provider);
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        checkTestProvider(provider);
        // isComplete needs a provider, accuracy, a time and an elapsed-realtime stamp, so a bare
        // new Location(provider) is refused.
        if (!location.isComplete()) {
            throw new IllegalArgumentException("incomplete location");
        }
        simulateLocation(provider, location);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        checkTestProvider(provider);
        // Taken out of the set first, so a second removal throws IllegalArgumentException.
        testProviders.remove(provider);
        // the device's own provider is back, here without a fix
        setLastKnownLocation(provider, null);
    }
}
