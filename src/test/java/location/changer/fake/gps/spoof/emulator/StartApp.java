/*
 * Runs the app from its launcher intent under Robolectric with native graphics and walks forward
 * until MainActivity is in front. Each hop idles the main looper for ten simulated seconds, takes
 * the next started intent and builds that activity. A screen that starts nothing is backed out of
 * once. The loop stops after five hops or when nothing follows. It then prints the final
 * activity's visible texts, draws its decor view to a PNG, and fails unless that activity is
 * MainActivity.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): does the host's part. Starts the manifest's launcher activity, follows the
 * activities it starts until MainActivity shows, prints the activity and its visible texts, and writes a
 * PNG of the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Taken from the manifest, so a change of launcher activity is followed without editing
        // this code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launch);
        // Five hops caps a loop of screens that keep opening one another; if MainActivity is never
        // reached, the assert at the end fails.
        for (int hops = 0; hops < 5 && !(activity instanceof MainActivity); hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // a screen that opens nothing by itself (the guide on a first launch) is left as a user leaves it
                activity.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Nothing left to open, so the walk stops and the final assert reports which screen
            // was reached.
            if (next == null) break;
            System.out.println("Opened " + next.getComponent().getClassName());
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Activity shown: " + activity.getClass().getName());
        System.out.println("Visible texts: " + texts);
        writePng(root, new File("target/start.png"));
        assertEquals(MainActivity.class, activity.getClass());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity, so a wrong
        // intent fails at once.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> out) {
        // A view that is not visible skips its whole subtree, so texts inside a hidden group are
        // never reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Nothing lays out the window in tests, so it is measured and laid out at 1080 by 1920
        // pixels before drawing; otherwise the view may draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target when it is missing; the path is relative to the working directory of the
        // test run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
