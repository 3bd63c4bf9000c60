/*
 * Application subclass that Robolectric creates for each test; its constructor puts process-wide
 * static state back to a new process's values before MyApplication's onCreate runs, and a helper
 * turns off Room's main-thread check by reflection.
 */
package location.changer.fake.gps.spoof.emulator.application;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;

import app.billing.Services;
import app.mock.core.MockDelegate;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * The app as the tests host it. Robolectric creates a new application, with new files, for every test in one
 * process, while a device creates one per process: the process-wide billing manager is handed back unconnected,
 * the database handles unopened, the first-application reference and the foreground flags cleared, as a new
 * process would have them. Everything else is MyApplication's own start.
 */
public class TestApplication extends MyApplication {
    public TestApplication() {
        // These lines run after MyApplication's constructor but before its onCreate, so the start
        // code sees the cleared state.
        Services.instance.connected = false;
        firstInstance = null;
        inForeground = false;
        MainActivity.sAppVisible = false;
        MockDelegate.database = null;
        try {
            // MockDatabase keeps its singleton in a private field named instance, so it is emptied
            // by reflection; if that field is missing, every test fails with IllegalStateException
            // from this constructor.
            Field instance = MockDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets Room query on the main thread, for tests that run the app's IO work in place there. */
    public static void allowMainThreadQueries(Context context) throws ReflectiveOperationException {
        // Room checks this field before a query on the main thread; setting it on the existing
        // database turns that check off without rebuilding the database.
        Field allow = RoomDatabase.class.getDeclaredField("allowMainThreadQueries");
        allow.setAccessible(true);
        allow.setBoolean(MockDatabase.getInstance(context), true);
    }
}
