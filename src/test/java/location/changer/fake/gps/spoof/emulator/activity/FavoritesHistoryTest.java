/*
 * Exercises HistoryActivity and FavoritesActivity against the app's Room database, with RxJava io
 * work sent to a single executor thread that each step drains. Rows are written through the DAO or
 * MockDelegate, then the screen is built. Its RecyclerView is laid out by hand so the rows exist
 * as children. Clicks on rows and buttons are checked against the list, the stored data, and the
 * intents or results the screen produces. A row tap normally starts MockLocationActivity; when the
 * screen was opened with EXTRA_FROM_JOYSTICK, the tap returns the point as the result and
 * finishes.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.mock.core.MockDelegate;
import entity.HistoryEntry;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/** The favourites and history screens, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesHistoryTest {
    /**
     * A single thread keeps io work in order, so a write queued before a read completes first.
     * JUnit creates a new instance per test, so each test gets a fresh executor.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private MockDatabase database;

    @Before
    public void setUp() {
        // Room refuses the main thread: background work runs on one thread that the tests drain.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        // Taken through the same getInstance the app uses, with the test application, so rows
        // written here are the ones the screens load.
        database = MockDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // shutdownNow drops anything still queued, so no task from one test runs into the next.
        io.shutdownNow();
    }

    /** Mocks a point as the map page does: its old rows go, and it is saved on top. */
    private void mock(double lat, double lng, String address) {
        // Both DAO calls run inside one transaction on the io thread, so a reader never sees the
        // point removed but not yet saved again.
        io.execute(() -> database.runInTransaction(() -> {
            database.locationDao().updateLocation(lat, lng, address);
            database.locationDao().saveLocation(new HistoryEntry(lat, lng, address));
        }));
        // Waits for the write, and anything it triggers on the main thread, before the test goes
        // on.
        idle();
    }

    private void idle() {
        BackgroundWork.drain(io);
    }

    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView view = activity.findViewById(R.id.recycler_view);
        // Measured and laid out by hand at 1080 by 1920 pixels, because nothing lays views out
        // here and the RecyclerView has no child rows until then. It is called again after each
        // change so the list reflects new adapter contents.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child index in the laid-out list, that is the on-screen position; it equals the
        // adapter position here because every row fits.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private static Intent joystick(Class<?> screen) {
        // The flag marks a screen opened from the joystick, which turns a row tap into returning a
        // result.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_FROM_JOYSTICK", true);
    }

    @Test
    public void historyListsMockedPointsNewestFirstAndDeletesOneThenAll() {
        mock(1.5, 2.5, "First");
        mock(3.5, 4.5, "Second");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        RecyclerView list = list(activity);
        // Both mocked points are listed, newest first, so the second point is at the top.
        assertEquals(2, list.getChildCount());
        assertEquals("Second", text(list, 0, R.id.tv_address));
        // Coordinates show as (lat,lng) with no space, so 3.5 and 4.5 become "(3.5,4.5)".
        assertEquals("(3.5,4.5)", text(list, 0, R.id.tv_lat_lng));

        click(list.getChildAt(0).findViewById(R.id.iv_delete));
        // Laid out again so the children reflect the deleted row.
        list = list(activity);
        assertEquals(1, list.getChildCount());
        assertEquals("First", text(list, 0, R.id.tv_address));

        // Delete-all must empty the list and show the empty-state text.
        click(activity.findViewById(R.id.iv_delete_all));
        assertEquals(0, list(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void historyEntryOpensTheMapOrReturnsToTheJoystick() {
        mock(1.5, 2.5, "First");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        click(list(activity).getChildAt(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), started.getComponent().getClassName());
        // The picked point travels under "data", together with the flag "from favorite or
        // history".
        assertTrue(started.getBooleanExtra("from favorite or history", false));
        assertEquals(2.5, ((LocationBean) started.getSerializableExtra("data")).getLongitude(), 0);

        HistoryActivity fromJoystick = Robolectric.buildActivity(HistoryActivity.class, joystick(HistoryActivity.class)).setup().get();
        idle();
        click(list(fromJoystick).getChildAt(0));
        // The result code is pinned as the screen sets it, and the point comes back in the result
        // intent under "data".
        assertEquals(30865, shadowOf(fromJoystick).getResultCode());
        assertEquals(1.5, ((LocationBean) shadowOf(fromJoystick).getResultIntent().getSerializableExtra("data")).getLatitude(), 0);
        assertTrue(fromJoystick.isFinishing());

        // The first screen is still usable after the second one finished, and its back button
        // finishes it.
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouriteAddedFromTheMapIsListedRenamedAndRemoved() {
        // The database starts empty, so the empty-state text shows. This screen is then destroyed
        // so that the later check uses a freshly built screen that loads the new row.
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tv_empty).getVisibility());
        controller.pause().stop().destroy();

        // Saves a favourite through MockDelegate; the callback is ignored, and idle waits for the
        // write instead.
        new MockDelegate(RuntimeEnvironment.getApplication(), 0).saveLocation(new LocationBean(5.5, 6.5, "Home street"), id -> { });
        idle();
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        RecyclerView list = list(activity);
        assertEquals(1, list.getChildCount());
        assertEquals("Home street", text(list, 0, R.id.tv_address));
        assertEquals("(5.5,6.5)", text(list, 0, R.id.tv_lat_lng));

        // Rename opens an AlertDialog whose custom view is the EditText that takes the new name.
        click(list.getChildAt(0).findViewById(R.id.btn_rename));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Home");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Home", text(list(activity), 0, R.id.tv_display_name));

        // A new screen reads the database again, proving that the rename was stored and not just
        // shown.
        FavoritesActivity reopened = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        list = list(reopened);
        assertEquals("Home", text(list, 0, R.id.tv_display_name));
        click(list.getChildAt(0).findViewById(R.id.btn_remove_favorite));
        assertEquals(0, list(reopened).getChildCount());

        // Built again after removal to prove the row left the database and not only the adapter.
        FavoritesActivity again = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        assertEquals(0, list(again).getChildCount());
    }

    @Test
    public void favouriteOpensTheMapOrReturnsToTheJoystick() {
        // Latitude and longitude differ, so a swap between them would fail the checks below.
        new MockDelegate(RuntimeEnvironment.getApplication(), 0).saveLocation(new LocationBean(7.5, 8.5, "Park"), id -> { });
        idle();
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        click(list(activity).getChildAt(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7.5, ((LocationBean) started.getSerializableExtra("data")).getLatitude(), 0);

        // Opened with the joystick flag, so a row tap returns the point as the result instead of
        // starting the map.
        FavoritesActivity fromJoystick = Robolectric.buildActivity(FavoritesActivity.class, joystick(FavoritesActivity.class)).setup().get();
        idle();
        click(list(fromJoystick).getChildAt(0));
        assertEquals(30865, shadowOf(fromJoystick).getResultCode());
        assertEquals(8.5, ((LocationBean) shadowOf(fromJoystick).getResultIntent().getSerializableExtra("data")).getLongitude(), 0);

        // The first screen is still usable after the joystick screen returned its result.
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
