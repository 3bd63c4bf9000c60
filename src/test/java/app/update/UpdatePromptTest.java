/*
 * Robolectric tests that drive MainActivity through the remote-config fetch and the shared
 * UpdatePrompt, checking whether the update dialog shows, its texts and buttons, and the prompt's
 * inProgress flag. UpdatePrompt, UpdateManager and the values-file property outlive each test, so
 * resetPrompt and clearFile restore them. shownPrompt builds the screen, feeds a config that
 * passes the update check and returns the dialog.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.RemoteConfigCallback;
import app.config.RemoteConfigHelper;
import app.net.AppCallbackHolder;

import ads.banner.DispatchRunnable;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Properties;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Remote config at start and the update prompt. The remote key and every JSON field name
 * are hidden strings that read as "", so a values file gives its value under the key "" and that
 * JSON gives one value, under "", to every field.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * The system property that useValuesFile points at its temporary file; clearFile removes it so
     * no file carries into the next test.
     */
    private static final String PROPERTY = "firebase.remoteconfig.file";
    private final UpdatePrompt prompt = UpdatePrompt.INSTANCE;
    /**
     * Static so that a test can destroy the screen that shownPrompt built under the dialog.
     */
    private static ActivityController<MainActivity> screen;

    @Before
    public void resetPrompt() {
        // Clearing the flag, info, dialog and config first keeps one test's prompt or parsed
        // config from leaking into the next.
        prompt.inProgress.set(false);
        prompt.info = null;
        prompt.dialog = null;
        UpdateManager.getInstance().config = null;
    }

    @After
    public void clearFile() {
        System.clearProperty(PROPERTY);
    }

    private static void useValuesFile(String updateJson) throws Exception {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        Properties values = new Properties();
        values.setProperty("", updateJson);
        try (Writer writer = new FileWriter(file)) {
            values.store(writer, null);
        }
        // The property is set before fetchRemoteConfig so that fetch reads this file.
        System.setProperty(PROPERTY, file.getPath());
        RemoteConfigHelper.fetchRemoteConfig();
    }

    private static void idle() {
        // Runs everything already queued on Robolectric's paused main looper, so posted callbacks
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PromoDialog shownPrompt(boolean forced) throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = screen.get();
        // This first idle lets the start's own fetch and update load finish before the test
        // injects its config.
        idle();
        // One value feeds every field (all named ""): none is both the switch (true) and a version
        // above the installed 1, so DispatchRunnable 6's result gets those two before it is handed on.
        UpdateManager manager = UpdateManager.getInstance();
        new DispatchRunnable(manager, "{\"\":true}", new AppCallbackHolder(UpdatePrompt.INSTANCE, 1), 6).run();
        manager.config.forceUpdate = forced;
        manager.config.minVersion = 2;
        // The dialog exists only after this idle; ShadowDialog.getLatestDialog returns the most
        // recently created one.
        idle();
        PromoDialog dialog = (PromoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // binding is the activity the dialog was shown over, so it must be the very screen just
        // built.
        assertSame(activity, dialog.binding);
        return dialog;
    }

    @Test
    public void startFetchesRemoteConfigAndRunsTheCallbacksWaitingForIt() {
        boolean[] answered = new boolean[2];
        RemoteConfigHelper.addCallback(new RemoteConfigCallback() {
            public void onSuccess() { answered[0] = true; }
            public void onFailure() { answered[1] = true; }
        });
        // The start's fetch answers on the main looper: until then the callback waits.
        assertEquals(1, RemoteConfigHelper.pendingCallbacks.size());
        // Nulled first so that the later check proves the start's update load set tag itself.
        UpdateManager.getInstance().tag = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // One idle is enough: the fetch finishes, onSuccess runs and the waiting list drains in
        // the same pass.
        assertEquals(1, RemoteConfigHelper.fetchState);
        assertTrue(answered[0]);
        assertFalse(answered[1]);
        assertTrue(RemoteConfigHelper.pendingCallbacks.isEmpty());
        // The update load read the default "": nothing to parse, nothing shown, the turn ended.
        assertEquals("", UpdateManager.getInstance().tag);
        assertNull(prompt.info);
        assertFalse(prompt.inProgress.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void valuesFileConfigReachesThePromptWhichStaysHiddenWhenShouldUpdateRefuses() throws Exception {
        useValuesFile("{\"\":true}");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // tag keeps the raw JSON that was read, and info is the very config object the manager
        // parsed.
        assertEquals("{\"\":true}", UpdateManager.getInstance().tag);
        assertSame(UpdateManager.getInstance().config, prompt.info);
        assertTrue(prompt.info.showDialog);
        assertTrue(prompt.info.forceUpdate);
        // A minVersion of -1 is below the installed 1, so no dialog shows and inProgress is reset.
        assertEquals(-1, prompt.info.minVersion);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(prompt.inProgress.get());
    }

    @Test
    public void updateDialogShowsItsTextsAndLaterClosesIt() throws Exception {
        PromoDialog dialog = shownPrompt(false);
        // inProgress stays true while the dialog is up and drops when the later button closes it.
        assertTrue(prompt.inProgress.get());
        assertEquals(dialog.getContext().getString(R.string.title_for_dialog_update_pro),
                ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.desc_for_dialog_update_pro),
                ((TextView) dialog.findViewById(R.id.tv_update_desc)).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.upgrade),
                ((TextView) dialog.findViewById(R.id.cl_upgrade)).getText().toString());
        // iv_update_close serves as the later button; the forced test checks that it is hidden
        // there.
        View later = dialog.findViewById(R.id.iv_update_close);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prompt.inProgress.get());
    }

    @Test
    public void closingTheScreenUnderTheDialogLeavesThePromptHoldingNoDialog() throws Exception {
        shownPrompt(false);
        // The test expects destroying the activity to clear prompt.dialog and inProgress, so no
        // reference to the dead screen stays and a later prompt can start.
        screen.pause().stop().destroy();
        assertNull(prompt.dialog);
        assertFalse(prompt.inProgress.get());
    }

    @Test
    public void updateButtonRunsHandleActionWhoseHiddenActionsMatchNothingSoTheDialogCloses() throws Exception {
        PromoDialog dialog = shownPrompt(false);
        // Clearing earlier intents first means the null check below sees only what the update
        // button started.
        shadowOf((Activity) dialog.binding).clearNextStartedActivities();
        dialog.findViewById(R.id.cl_upgrade).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf((Activity) dialog.binding).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateStaysOpenThroughLaterBackAndTheUpdateButton() throws Exception {
        PromoDialog dialog = shownPrompt(true);
        View later = dialog.findViewById(R.id.iv_update_close);
        assertEquals(View.GONE, later.getVisibility());
        // performClick runs a listener even on a GONE view, so this checks the listener itself,
        // not just the visibility.
        later.performClick();
        dialog.onBackPressed();
        // All three paths are tried before one assertion, so any one of them closing the dialog
        // fails the test.
        dialog.findViewById(R.id.cl_upgrade).performClick();
        assertTrue(dialog.isShowing());
    }
}
