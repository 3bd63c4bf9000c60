/*
 * Tests the address-search screen under Robolectric against a local geocoding server that serves a
 * TSV file, with the search URL passed to the app in the search.base.url system property. Every
 * RxJava IO task is sent to one single-thread executor and counted, so idle() can drain that
 * executor and the main looper in turns until no new task appears. open releases the activity's
 * load latch and builds it, search waits for the HTTP client's dispatcher to go idle, and tapRow
 * lays a list out so its rows exist before a click. Picked places come back through returned,
 * which expects a finishing activity and result code 30865.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import entity.HistoryEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import geocoding.GeocodingServer;
import http.HttpRequest;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.DialogCoordinateBinding;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {
    /**
     * One thread for all IO-scheduler work, so tasks run one at a time in submission order and an
     * empty task submitted last finishes only after everything ahead of it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Counts tasks handed to io; idle compares it before and after a round to see whether the work
     * it ran queued more.
     */
    private final AtomicInteger queued = new AtomicInteger();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Every Schedulers.io() call now gets a scheduler that counts the task and forwards it to
        // io, leaving io and the main looper as the only places work can wait.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> {
            queued.incrementAndGet();
            io.execute(r);
        })); // Room refuses the main thread

        // Port 0 asks for any free port; the port actually bound is read back to build the URL the
        // app is pointed at.
        server = GeocodingServer.start(0, Paths.get("stubs/geocoding/places.tsv"));
        System.setProperty("search.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/search");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("search.base.url");
        // RxJavaPlugins is reset before the executor is shut down, so an IO call made afterwards
        // gets the default scheduler instead of being rejected by a dead executor.
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    private SearchAddressActivity open() {
        return open(null);
    }

    /**
     * controller.get() returns the instance before setup() runs onCreate, so the countdowns below
     * land ahead of anything the activity starts; setup() then creates, starts and resumes it, and
     * idle() drains what it queued so its lists are loaded for the caller.
     */
    private SearchAddressActivity open(Intent intent) {
        ActivityController<SearchAddressActivity> controller = Robolectric.buildActivity(SearchAddressActivity.class, intent);
        for (int i = 0; i < 3; i++) {
            // the page-display log (SnapshotDispatcher 14) waits for the three lists on the IO thread, which here is the one the test drains
            controller.get().loadLatch.countDown();
        }
        SearchAddressActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Runs the background queue and the main looper until neither has work. */
    private void idle() {
        int seen;
        // seen is read before each drain; if running tasks or main-looper callbacks queue more IO
        // work, the count moves and the loop goes round again. Example: a load on io posts to
        // main, whose handler queues a second read; round one sees 1 then 2, round two drains the
        // read.
        do {
            seen = queued.get();
            try {
                // get() returns only once every earlier task has run, because io has a single
                // thread.
                io.submit(() -> { }).get();
            } catch (Exception e) {
                // Interruption or a rejected submit fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (seen != queued.get() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    private void search(SearchAddressActivity activity, String query) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The idle callback is set before the click, so it fires when the request the click starts
        // has finished; the 10 s wait fails the test if it never does, and idle() then runs the IO
        // and main work the answer queued.
        HttpRequest.client.dispatcher().setIdleCallback(done::countDown);
        activity.binding.etSearch.setText(query);
        activity.binding.tvSearch.performClick();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle();
    }

    /** Taps row position of list, or the delete icon of the first row when position is -1. */
    private void tapRow(RecyclerView list, int position) {
        // A RecyclerView with no measure and layout has no children, and
        // findViewHolderForAdapterPosition would return null; the fixed 1000x5000 box is tall
        // enough for the rows these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Math.max maps -1 to position 0, so the delete case acts on the first row.
        View row = list.findViewHolderForAdapterPosition(Math.max(position, 0)).itemView;
        (position < 0 ? row.findViewById(R.id.iv_delete) : row).performClick();
        idle();
    }

    private static LocationBean returned(Activity activity) {
        // The checks expect a finishing activity with result code 30865, the code the map test
        // feeds back to MockLocationActivity, and a LocationBean in the data extra; another type
        // there fails the cast.
        assertTrue(activity.isFinishing());
        assertEquals(30865, shadowOf(activity).getResultCode());
        return (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
    }

    /** From the map screen: a name in the service's data is listed, and the tapped place goes back to the map. */
    @Test
    public void searchListsAPlaceAndTheMapMovesThere() throws Exception {
        // The map screen's search icon must start this screen for a result with request code 4933;
        // that same intent is used to open it, as the system would.
        MockLocationActivity map = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        idle();
        map.findViewById(R.id.iv_search).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(4933, opened.requestCode);
        SearchAddressActivity activity = open(opened.intent);
        search(activity, "eiffel");
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(1, activity.resultAdapter.getItemCount());
        tapRow(activity.binding.rvResult, 0);
        LocationBean bean = returned(activity);
        assertEquals("Eiffel Tower, Paris, France", bean.getAddress());

        // receiveResult hands the search screen's result intent to the map as its activity result;
        // the camera target must then be the coordinates the geocoding data gives the Eiffel
        // Tower.
        shadowOf(map).receiveResult(opened.intent, 30865, shadowOf(activity).getResultIntent());
        idle();
        assertEquals("Eiffel Tower, Paris, France", map.currentLocation.getAddress());
        LatLng shown = map.googleMap.getCameraPosition().target;
        assertEquals(48.8584, shown.latitude, 1e-9);
        assertEquals(2.2945, shown.longitude, 1e-9);
    }

    /** No match, an error status, or no service at all: the progress dialog goes and search_fail shows. */
    @Test
    public void failedSearchShowsSearchFail() throws Exception {
        SearchAddressActivity activity = open();
        // Three failures in turn: the real URL with a query that has no match, a URL that leaves
        // the /search path, and no server at all. The third pass changes no property, so it still
        // uses the second URL, and with the server stopped the connection itself fails.
        String[] urls = {System.getProperty("search.base.url"), System.getProperty("search.base.url") + "/../none", null};
        for (String url : urls) {
            // Each pass clears the toasts so it checks its own message, not the one left by the
            // previous pass.
            ShadowToast.reset();
            if (url == null) {
                server.stop(0);
            } else {
                System.setProperty("search.base.url", url);
            }
            search(activity, url == null ? "eiffel" : "atlantis");
            assertFalse(activity.progressDialog.isShowing());
            assertEquals(activity.getString(R.string.search_fail), ShadowToast.getTextOfLatestToast());
            // an error answer's connection goes back to the pool, not left open
            assertEquals(HttpRequest.client.connectionPool().connectionCount(), HttpRequest.client.connectionPool().idleConnectionCount());
        }
        // None of the three failures may have added rows.
        assertEquals(0, activity.resultAdapter.getItemCount());
    }

    /** Picked results fill the search history: tap reuses one, delete one, delete all; a mock-history row is reused too. */
    @Test
    public void historiesReuseAndDelete() throws Exception {
        SearchAddressActivity activity = open();
        // Starts from an empty search history, so the counts below are exactly the two picks made
        // here.
        activity.binding.ivDeleteAll.performClick();
        idle();
        search(activity, "paris");
        tapRow(activity.binding.rvResult, 1);
        activity = open();
        search(activity, "colosseum");
        tapRow(activity.binding.rvResult, 0);

        activity = open();
        // History lists newest first: after picking Louvre (row 1 of the paris results) and then
        // the Colosseum, history row 1 is Louvre, and deleting row 0 leaves Louvre alone.
        assertEquals(2, activity.searchHistoryAdapter.getItemCount());
        tapRow(activity.binding.rvSearchHistory, 1);
        assertEquals("Louvre Museum, Paris, France", returned(activity).getAddress());

        activity = open();
        tapRow(activity.binding.rvSearchHistory, -1);
        assertEquals(1, activity.searchHistoryAdapter.getItemCount());
        assertEquals("Louvre Museum, Paris, France", ((LocationBean) activity.searchHistoryAdapter.dataList.get(0)).getAddress());
        activity.binding.ivDeleteAll.performClick();
        idle();
        assertEquals(0, activity.searchHistoryAdapter.getItemCount());
        // A fresh activity also sees 0, so delete-all reached the database and not only the
        // adapter.
        assertEquals(0, open().searchHistoryAdapter.getItemCount());

        // The mock-history row is written through the DAO on the io thread, since Room refuses the
        // main thread; picking it must hand back its longitude, 139.7454.
        io.submit(() -> MockDatabase.getInstance(RuntimeEnvironment.getApplication()).locationDao().saveLocation(new HistoryEntry(35.6586, 139.7454, "Tokyo Tower"))).get();
        activity = open();
        tapRow(activity.binding.rvMockHistory, 0);
        assertEquals(139.7454, returned(activity).getLongitude(), 1e-9);
    }

    /** In range goes there; beyond ±90 or ±180 shows incorrect_coordinate; a clear button shows with text and clears its field. */
    @Test
    public void coordinateDialog() {
        SearchAddressActivity activity = open();
        activity.binding.tvCoordinate.performClick();
        idle();
        DialogCoordinateBinding dialog = activity.coordinateDialog.binding;
        assertTrue(activity.coordinateDialog.isShowing());
        // Each pair has one value just past its bound: latitudes 95 and -90.5 beyond ±90,
        // longitudes 180.5 and -181 beyond ±180; every click must toast and leave the activity
        // open.
        for (String[] wrong : new String[][]{{"95", "10"}, {"-90.5", "10"}, {"10", "180.5"}, {"10", "-181"}}) {
            ShadowToast.reset();
            dialog.latitudeInput.setText(wrong[0]);
            dialog.longitudeInput.setText(wrong[1]);
            dialog.go.performClick();
            assertEquals(activity.getString(R.string.incorrect_coordinate), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
        // The latitude field still holds the last wrong value, -181's partner 10, so its clear
        // button shows; once both fields are cleared the longitude clear button hides.
        assertEquals(View.VISIBLE, dialog.clearLatitude.getVisibility());
        dialog.clearLatitude.performClick();
        dialog.clearLongitude.performClick();
        assertEquals("", dialog.latitudeInput.getText().toString());
        assertEquals("", dialog.longitudeInput.getText().toString());
        assertEquals(View.GONE, dialog.clearLongitude.getVisibility());

        dialog.latitudeInput.setText("48.8584");
        dialog.longitudeInput.setText("2.2945");
        // A pair in range closes the dialog and hands the coordinates back unchanged.
        dialog.go.performClick();
        idle();
        assertFalse(activity.coordinateDialog.isShowing());
        LocationBean bean = returned(activity);
        assertEquals(48.8584, bean.getLatitude(), 1e-9);
        assertEquals(2.2945, bean.getLongitude(), 1e-9);
    }
}
