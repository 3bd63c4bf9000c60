/*
 * Robolectric tests drive MyLocationActivity against a simulated GPS fix and a shadowed Geocoder
 * whose reply each test sets through a static field. RxJava's io scheduler is redirected to one
 * single-thread executor, so background work started by the screen runs there, and idle() is
 * called after each step that starts such work. setUp gives every test the same fix at 40.5,
 * -74.25 and an address line. Tests that need no address clear that line before opening the
 * screen. tearDown resets the RxJava hooks and stops the executor.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.mock.core.MockDelegate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** The my-location screen, with the device's fix from the LocationManager and its address from the Geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLocationActivityTest.AddressGeocoder.class)
public class MyLocationActivityTest {
    /** The geocoder answers with one address line for any point, or with none while the line is null. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Static because Robolectric creates the shadow instance itself. setUp sets it before each
         * test, so a null left by one test does not carry into the next.
         */
        static String line;

        /**
         * maxResults is ignored, and the reply never holds more than one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (line == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    /**
     * A single thread runs the io work in the order it was submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every Schedulers.io() call made after this uses the io executor, so the handler must be
        // installed before the activity is built.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        AddressGeocoder.line = "1 Main St, Springfield";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        fix.setTime(1000L);
        // The fix is simulated before any activity is built, so a GPS location already exists when
        // the screen asks for one.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        // Resetting restores the default io scheduler. shutdownNow then discards anything still
        // queued.
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    private void idle() {
        BackgroundWork.drain(io);
    }

    private MyLocationActivity open() {
        // Permissions are granted before setup, so the activity reads the location instead of
        // requesting permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        // Drains the io work started during creation so that its results are visible to the
        // assertions.
        idle();
        return activity;
    }

    @Test
    public void showsTheDeviceLocationCentredWithItsAddress() {
        MyLocationActivity activity = open();
        assertEquals(new LatLng(40.5, -74.25), activity.googleMap.getCameraPosition().target);
        assertEquals("1 Main St, Springfield", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        // The button is selected while the camera rests on the device location.
        assertTrue(activity.findViewById(R.id.iv_my_location).isSelected());
    }

    @Test
    public void withoutAnAddressItShowsTheCoordinates() {
        // Cleared after setUp, so the geocoder returns an empty list and the text falls back to
        // the coordinates. For example, 40.5 and -74.25 become "(40.5,-74.25)".
        AddressGeocoder.line = null;
        MyLocationActivity activity = open();
        assertEquals("(40.5,-74.25)", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void withoutPermissionItAsks() {
        // The screen is built without open(), so no permission is granted. It requests both
        // permissions and leaves the address blank.
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        idle();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void savePutsTheLocationInTheFavourites() {
        MyLocationActivity activity = open();
        activity.findViewById(R.id.tv_save).performClick();
        // The save runs on io, so the toast and the stored row only appear after draining.
        idle();
        assertEquals(app.getString(R.string.added_favorites), ShadowToast.getTextOfLatestToast());
        List<LocationBean> favourites = new java.util.ArrayList<>();
        // Reads the stored favourites back. The callback may run on io, which is why there is a
        // second drain before counting.
        new MockDelegate(app, 0).fetchAll(list -> favourites.addAll((List<LocationBean>) list));
        idle();
        assertEquals(1, favourites.size());
        assertEquals(40.5, favourites.get(0).getLatitude(), 0);
        assertEquals("1 Main St, Springfield", favourites.get(0).getAddress());
    }

    @Test
    public void shareSendsTheAddressCoordinatesAndMapLink() {
        MyLocationActivity activity = open();
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins the address, the coordinates with a space after the comma, and a map
        // query with the same values, separated by four spaces.
        assertEquals("1 Main St, Springfield    (40.5, -74.25)    https://www.google.com/maps/?q=40.5,-74.25",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recentreSelectsTheButtonOnceTheCameraIsBackOnTheLocation() {
        MyLocationActivity activity = open();
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41, -74), 15f));
        // Moving the camera away deselects the button at once, without draining.
        assertFalse(activity.findViewById(R.id.iv_my_location).isSelected());
        activity.findViewById(R.id.iv_my_location).performClick();
        // Drained because the button is reselected only once the camera is back on the location.
        idle();
        assertTrue(activity.findViewById(R.id.iv_my_location).isSelected());
        assertEquals(new LatLng(40.5, -74.25), activity.googleMap.getCameraPosition().target);
    }

    @Test
    public void backClosesTheScreen() {
        MyLocationActivity activity = open();
        activity.findViewById(R.id.iv_back).performClick();
        // Back only finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
