/*
 * Single-payload dispatcher: run casts the payload according to the opcode, so one class defers
 * thirty unrelated UI, ad, analytics and storage actions. Most branches forward to one static or
 * instance call. Opcode 1 decides whether an ad task is started or its listener is told it is
 * complete, and opcode 2 dismisses an ad task's loading dialog. Any opcode outside 0 to 28 treats
 * the payload as a ComponentActivity and refreshes its options menu.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.c5_2;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.h3;
import com.applovin.impl.k2;
import com.applovin.impl.p1_2;
import com.applovin.impl.v4_2;
import com.applovin.impl.w1_2;
import com.applovin.impl.w5_2;
import com.applovin.impl.x5;
import com.applovin.impl.y5;
import com.applovin.impl.z0_2;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.qr;
import com.ironsource.yr;

import app.ads.flow.AdTask;
import app.ads.flow.AdTaskCallback;
import app.ads.listener.AdListener;
import app.ads.provider.UnityAdProvider;
import app.config.PermissionFlow;
import app.snapshot.SnapshotDispatcher;
import crypto.XorCipher;

import dispatch.ValueDispatcher;
import handlers.PendingUpdate;
import jobs.QueuedJob;
import result.ValueHolder;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

public final class ViewTask implements Runnable {
    public final int opcode;
    /**
     * Typed as Object because each opcode expects a different class; passing the wrong class for
     * an opcode shows up as a ClassCastException in run, not at construction.
     */
    public final Object payload;

    public ViewTask(Object payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Opcode 0 expects a qr and hands it to yr.h.
            case 0: yr.h((qr) payload); break;
            case 1: {
                // Opcode 1 works on the AdTask held by the callback; each of its paths ends either
                // in start or in onComplete when a listener and an activity reference are present.
                AdTask task = ((AdTaskCallback) payload).task;
                // A task already marked completed is not shown again. The configured listener, if
                // any, is told onComplete, but only while the task still holds an activity
                // reference.
                if (task.completed.get()) {
                    UnityAdProvider provider = UnityAdProvider.INSTANCE;
                    if (provider.getConfig().listener != null && task.activityRef != null) {
                        AdListener listener = provider.getConfig().listener;
                        listener.onComplete();
                    }
                } else {
                    XorCipher.decode(new byte[]{}, new byte[]{});

                    UnityAdProvider provider = UnityAdProvider.INSTANCE;
                    // With ads disabled in the provider config, the task is skipped and treated as
                    // complete, under the same listener and activityRef conditions.
                    if (!provider.getConfig().enabled) {
                        XorCipher.decode(new byte[]{}, new byte[]{});

                        if (provider.getConfig().listener != null && task.activityRef != null) {
                            AdListener listener = provider.getConfig().listener;
                            listener.onComplete();
                        }
                    } else {
                        // Placement and permission flow are read from the shared provider config
                        // when the task runs, so changes made after posting but before running are
                        // used.
                        String placement = provider.getConfig().placement;
                        PermissionFlow permissionFlow = provider.getConfig().permissionFlow;

                        // Only an available task is started, using the activity held in
                        // activityRef.
                        if (task.isAvailable()) {
                            task.start((Activity) task.activityRef.get(), placement, permissionFlow);
                        } else {
                            byte[] data = {};
                            byte[] key = {};
                            // XOR with an 8-byte repeating key
                            for (int i = 0, j = 0; i < data.length; i++, j++) {
                                if (j >= 8) j = 0;
                                data[i] ^= key[j];
                            }

                            new String(data, StandardCharsets.UTF_8);

                            // An unavailable task is not started and ends in onComplete instead,
                            // under the same listener and activityRef conditions.
                            if (provider.getConfig().listener != null && task.activityRef != null) {
                                AdListener listener = provider.getConfig().listener;
                                listener.onComplete();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                AdTask task = (AdTask) ((SnapshotDispatcher) payload).target;
                // Opcode 2 acts only when the dialog exists and is showing. A dismiss failure is
                // printed and ignored, and the field is cleared only inside this check, so a
                // dialog that exists but is hidden stays referenced.
                Dialog loadingDialog = task.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    try {
                        task.loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the field after dismissal means a later run finds no dialog and
                    // does nothing.
                    task.loadingDialog = null;
                }
                return;
            }
            // Opcodes 3 to 28 each forward the payload, cast to the class their branch names, to a
            // single library or app call, with no extra checks here.
            case 3: androidx.lifecycle.ProcessLifecycleDispatch.dispatchPauseAndStop((ProcessLifecycleOwner) payload); break;
            case 4: IronSourceThreadManager.c((CountDownLatch) payload); break;
            case 5: QueuedJob.process((QueuedJob) payload); break;
            case 6: LevelPlayNativeAd.c((LevelPlayNativeAd) payload); break;
            case 7: ValueDispatcher.dispatch((ValueHolder) payload); break;
            case 8: AppEventQueue.b((FlushReason) payload); break;
            case 9: UserDataStore.a((Bundle) payload); break;
            case 10: AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) payload); break;
            case 11: AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) payload); break;
            case 12: c5_2.e((c5_2) payload); break;
            // Opcodes 13, 14 and 24 call notifyDataSetChanged directly on the payload rather than
            // through a static helper.
            case 13: ((h3) payload).notifyDataSetChanged(); break;
            case 14: ((k2) payload).notifyDataSetChanged(); break;
            case 15: p1_2.e((p1_2) payload); break;
            // commit writes the SharedPreferences edits synchronously on whatever thread runs this
            // task; its boolean result is not examined.
            case 16: ((SharedPreferences.Editor) payload).commit(); break;
            case 17: ((com.applovin.impl.a_2) payload).b(); break;
            case 18: com.applovin.impl.v_2.k((com.applovin.impl.v_2) payload); break;
            case 19: v4_2.b((v4_2) payload); break;
            case 20: w1_2.a((w1_2) payload); break;
            case 21: w5_2.e((w5_2) payload); break;
            case 22: x5.l((x5) payload); break;
            case 23: y5.h((y5) payload); break;
            case 24: ((z0_2) payload).notifyDataSetChanged(); break;
            case 25: CodelessMatcher.a((CodelessMatcher) payload); break;
            case 26: PendingUpdate.apply((PendingUpdate) payload); break;
            case 27: MessagingServiceImpl.d((CommunicatorMessageImpl) payload); break;
            case 28: com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) payload); break;
            // Every opcode above 28 or below 0 lands here, so an unlisted opcode casts the payload
            // to ComponentActivity and fails with ClassCastException if it is anything else.
            default: ((ComponentActivity) payload).invalidateOptionsMenu(); break;
        }
    }
}
