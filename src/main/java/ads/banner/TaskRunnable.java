/*
 * A single Runnable whose run method picks one of many small jobs by type, with observer and
 * payload giving the objects that job acts on. Jobs include raising a banner view and clearing
 * snapshot views, running a task under a worker thread's policy and error handler, delivering a
 * queued event, showing the keyboard, registering a draw listener, downloading images into a cache
 * folder, loading images with Glide into weakly held views, draining a task queue or a sequential
 * executor, saving a joystick location and forwarding a provider event. Types 8 and 12 reuse
 * payload for the task they are running.
 */
package ads.banner;

import ads.core.AppDelegate;

import ads.model.AdObject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.ads.ImageTarget;
import app.ads.provider.AdMobProvider;
import app.ads.provider.ProviderEvent;
import app.config2.AdCacheHelper;
import app.callbacks2.JoystickLocationListener;
import app.config.PermissionFlow;
import app.dialog.AdPaidEventListener;
import entity.HistoryEntry;
import app.result.ResultCallback;
import app.snapshot.ViewSnapshotCache;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import concurrent.SequentialExecutor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import coroutines.TaskQueue;
import coroutines.TaskQueueRegistry;

import download.FileDownloader;

import events.EventDispatcher;
import events.QueuedEvent;

import executor.WorkerThreadFactory;

import com.bumptech.glide.RequestManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

import monitor.DrawListener;
import monitor.DrawMonitor;

import ui.input.InputController;
import ui.input.InputHolder;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run; values without a case fall to the default branch, which forwards to
     * an AdMobProvider.
     */
    public final int type;
    public final Object observer;
    /**
     * Not final because types 8 and 12 overwrite it with the current task.
     */
    public Object payload;

    public TaskRunnable(int type, Object observer, Object payload) {
        this.type = type;
        this.observer = observer;
        this.payload = payload;
    }

    /**
     * Type 12 starts with no payload; drainQueue fills it with each polled task.
     */
    public TaskRunnable(SequentialExecutor executor) {
        this.type = 12;
        this.observer = executor;
    }

    @Override
    public void run() {
        switch (this.type) {
            // Raises the AdView above its siblings before the snapshot views are removed from the
            // same container.
            case 0:
                ((ViewGroup) this.payload).bringChildToFront((AdView) this.observer);
                ViewSnapshotCache.removeSnapshotViews((ViewGroup) this.payload);
                return;
            case 1:
                WorkerThreadFactory threadFactory = (WorkerThreadFactory) this.observer;
                // With detectNetwork and penaltyDeath, any network access on this thread kills the
                // process; the policy stays on the thread after the task.
                if (threadFactory.blockNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th) {
                    // Any Throwable, Errors included, goes to the factory's handler instead of
                    // propagating.
                    threadFactory.errorHandler.handle(th);
                    return;
                }
            case 2:
                AdObject adObject = (AdObject) this.payload;
                // The queued event must exist: an empty queue throws IllegalStateException instead
                // of returning quietly.
                QueuedEvent pendingEvent = adObject.pollPending();
                if (pendingEvent != null) {
                    ((EventDispatcher) this.observer).deliver(pendingEvent);

                    return;
                }
                throw new IllegalStateException("No pending post available");
            case 3:
                InputHolder inputHolder = (InputHolder) this.payload;
                inputHolder.inputView.requestFocus();
                // The input view is focused first because showSoftInput acts on the view that has
                // focus; a null service skips the keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) ((InputController) this.observer).context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputHolder.inputView, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                return;
            case 4:
                Activity activity = (Activity) this.payload;
                ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                DrawListener drawListener = new DrawListener(this);
                DrawMonitor drawMonitor = (DrawMonitor) this.observer;
                // Keyed by activity class, so a second activity of the same class replaces the map
                // entry; the listener added is the one just stored.
                drawMonitor.listeners.put(activity.getClass(), drawListener);
                viewTreeObserver.addOnDrawListener((ViewTreeObserver.OnDrawListener) drawMonitor.listeners.get(activity.getClass()));
                return;
            case 5:
                // A null or empty set does nothing; any exception is printed and stops the
                // remaining downloads.
                HashSet modelsImagePath = (HashSet) this.payload;
                try {
                    if (modelsImagePath != null) {
                        if (!modelsImagePath.isEmpty()) {
                            for (String concatImagePathData : (HashSet<String>) modelsImagePath) {
                                ((AdCacheHelper) this.observer).getClass();
                                // The file name comes from AdCacheHelper, so the same URL always
                                // maps to the same cached file.
                                String imageName = AdCacheHelper.fileNameFor(concatImagePathData);
                                StringBuilder currentStorageDir = new StringBuilder();
                                currentStorageDir.append(AppDelegate.instance.getContext().getExternalCacheDir().getAbsolutePath());
                                currentStorageDir.append(File.separator);
                                // XOR-decode the folder name
                                byte[] data = new byte[]{};
                                byte[] key = new byte[]{};
                                // The key index wraps after eight bytes, so at most the first
                                // eight key bytes are used cyclically.
                                int k = 0;
                                for (int i = 0; i < data.length; i++) {
                                    if (k >= 8) {
                                        k = 0;
                                    }
                                    data[i] ^= key[k];
                                    k++;
                                }
                                currentStorageDir.append(new String(data, StandardCharsets.UTF_8));
                                String currentStorageDirPath = currentStorageDir.toString();
                                File folder = new File(currentStorageDirPath);
                                // mkdir creates one level only, directly under the external cache
                                // directory.
                                if (!folder.exists()) {
                                    folder.mkdir();
                                }
                                File imageExist = new File(folder, imageName);
                                // Files already present are not downloaded again, so repeated runs
                                // only fetch new URLs.
                                if (!imageExist.exists()) {
                                    FileDownloader.download(concatImagePathData, folder.getAbsolutePath(), imageName, new PermissionFlow(8));
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                ((ViewGroup) this.payload).bringChildToFront((BannerView) this.observer);
                ViewSnapshotCache.removeSnapshotViews((ViewGroup) this.payload);
                return;
            case 7:
                Activity activity2 = (Activity) this.payload;
                // The observer runs only while the activity is neither finishing nor destroyed.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    ((Runnable) this.observer).run();
                    return;
                }
                return;
            case 8:
                // Runs the payload, then each next queued task; a task's exception goes to the
                // coroutine handler and the loop continues until the queue is empty.
                int ranInRow = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable th) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable nextTask = ((TaskQueue) this.observer).nextTask();
                        if (nextTask == null) {
                            return;
                        }
                        this.payload = nextTask;
                        ranInRow++;
                        // yield to the dispatcher after 16 tasks in a row
                        if (ranInRow >= 16) {
                            TaskQueue queue = (TaskQueue) this.observer;
                            if (TaskQueueRegistry.isDispatchNeeded(queue.dispatcher, queue)) {
                                TaskQueueRegistry.dispatch(queue.dispatcher, queue, this);

                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Only a Throwable escaping the loop lowers the running-worker count, under
                    // the queue's lock, before being rethrown.
                    TaskQueue queue = (TaskQueue) this.observer;
                    synchronized (queue.workerLock) {
                        TaskQueue.RUNNING_WORKERS.decrementAndGet(queue);
                    }
                    throw th;
                }
            case 9:
                ImageTarget target = (ImageTarget) this.observer;
                // Both the context and the image view must still be alive; otherwise the file is
                // not loaded.
                if (((WeakReference) target.contextRef).get() != null) {
                    if (((WeakReference) target.imageViewRef).get() != null) {
                        RequestManager requestManager = Glide.with((Context) ((WeakReference) target.contextRef).get());
                        File file = (File) this.payload;
                        requestManager.getClass();
                        requestManager.load(file).into((ImageView) ((WeakReference) target.imageViewRef).get());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Same as type 9 for a Bitmap, checking the view before the context and printing
                // any exception.
                ImageTarget target2 = (ImageTarget) this.observer;
                try {
                    if (((WeakReference) target2.imageViewRef).get() != null) {
                        if (((WeakReference) target2.contextRef).get() != null) {
                            RequestManager requestManager = Glide.with((Context) ((WeakReference) target2.contextRef).get());
                            Bitmap bitmap = (Bitmap) this.payload;
                            requestManager.getClass();
                            requestManager.load(bitmap).into((ImageView) ((WeakReference) ((ImageTarget) this.observer).imageViewRef).get());
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                // Same Bitmap load through the ImageTarget held by the paid-event listener.
                AdPaidEventListener dialogTextBuilder = (AdPaidEventListener) this.observer;
                try {
                    if (((WeakReference) ((ImageTarget) dialogTextBuilder.imageTarget).imageViewRef).get() != null) {
                        if (((WeakReference) ((ImageTarget) dialogTextBuilder.imageTarget).contextRef).get() != null) {
                            RequestManager requestManager = Glide.with((Context) ((WeakReference) ((ImageTarget) dialogTextBuilder.imageTarget).contextRef).get());
                            Bitmap bitmap = (Bitmap) this.payload;
                            requestManager.getClass();
                            requestManager.load(bitmap).into((ImageView) ((WeakReference) ((ImageTarget) dialogTextBuilder.imageTarget).imageViewRef).get());
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                SequentialExecutor sequentialExecutor = (SequentialExecutor) this.observer;
                // RuntimeExceptions are handled inside drainQueue; an Error resets the executor to
                // state 1 under the queue lock and is rethrown.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (sequentialExecutor.queue) {
                        sequentialExecutor.state = 1;
                        throw e;
                    }
                }
            case 13:
                JoystickLocationListener listener = (JoystickLocationListener) this.observer;
                // The DAO's current location and a new history entry both get the same latitude,
                // longitude and address, then 1 is emitted.
                JoystickActivity.updateLocation(listener.activity);
                listener.activity.locationDao.updateLocation(listener.activity.currentLocationBean.getLatitude(), listener.activity.currentLocationBean.getLongitude(), listener.activity.currentLocationBean.getAddress());
                listener.activity.locationDao.saveLocation(new HistoryEntry(listener.activity.currentLocationBean.getLatitude(), listener.activity.currentLocationBean.getLongitude(), listener.activity.currentLocationBean.getAddress()));
                ((io.reactivex.ObservableEmitter) this.payload).onNext(1);
                return;
            default:
                ((AdMobProvider) this.observer).callback.handle((ProviderEvent) this.payload);
                return;
        }
    }

    /**
     * Claims the executor once: if its state is already 4 another worker is running and this
     * returns; otherwise runCount rises and state becomes 4. Each task is polled under the lock
     * but run outside it, so producers can keep enqueuing; an empty poll sets state 1 and returns.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.observer).queue) {
                    if (!started) {
                        SequentialExecutor executor = (SequentialExecutor) this.observer;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    this.payload = ((SequentialExecutor) this.observer).queue.poll();
                    if (this.payload == null) {
                        ((SequentialExecutor) this.observer).state = 1;
                        return;
                    }
                }

                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next; the finally block restores it on the thread.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException th) {
                    Logger logger = SequentialExecutor.logger;
                    Level level = Level.SEVERE;
                    // A RuntimeException is logged and the loop moves on; Errors leave the method.
                    logger.log(level, "Exception while executing runnable " + this.payload, th);
                } finally {
                    // Clearing it lets toString report the executor state instead of a finished
                    // task.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 12:
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("SequentialExecutorWorker{");
                sb.append("state=");
                int i = ((SequentialExecutor) this.observer).state;
                // State 1 shows IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, anything else "null";
                // example: state 1 with no task gives "SequentialExecutorWorker{state=IDLE}".
                sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The callback becomes the payload, so type must name a case whose cast accepts it.
     */
    public TaskRunnable(KeyEvent.Callback callback, Object observer, int type) {
        this.type = type;
        this.payload = callback;
        this.observer = observer;
    }

    /**
     * Type 2 with a new AdObject as payload; run polls its pending event and throws if there is
     * none.
     */
    public TaskRunnable(EventDispatcher dispatcher) {
        this.type = 2;
        this.observer = dispatcher;
        this.payload = new AdObject(6, false);
    }
}
