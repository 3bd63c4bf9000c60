/*
 * Launches SplashActivity twice under Robolectric and checks that the second launch finishes the
 * splash and starts MainActivity. RxJava io work runs inline, so whatever the splash records on a
 * launch is written before the next launch begins. The first launch's target is not checked.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.support.AppUtils;

/** The start: the launcher leads to the guide on a first launch, and to the main screen after. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @org.junit.Before
    public void countLaunchesInline() {
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
    }

    @org.junit.After
    public void reset() {
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash waits for its ad, shown at once by the stand-in, within its time limit
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Fails if the splash is still open after ten simulated seconds, which means it never
        // moved on.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void laterLaunchGoesToMain() {
        launch();
        // The first call only serves to make this launch a later one.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
