/*
 * Alternates between the single io thread and the main looper so that work hopping between them
 * completes. Each of four rounds waits for all earlier executor tasks, then runs the due
 * main-thread tasks; longer chains stay unfinished.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ExecutorService;

/** The tests that run the app's IO work on one thread of their own drain it with the main looper here. */
final class BackgroundWork {
    private BackgroundWork() {
    }

    /** Runs the background work and what it posts to the main thread, to the end of the chain. */
    static void drain(ExecutorService io) {
        for (int i = 0; i < 4; i++) {
            try {
                io.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
