/*
 * Runs one of many unrelated UI, storage, analytics and background jobs, chosen by the integer
 * action code given at construction. The run method switches on that code and casts the single
 * stored target to the type each branch expects, so the code and the target must be paired
 * correctly by the caller. Most branches touch an activity, dialog or service from this app, some
 * hand work to RxJava IO threads or to Play services tasks, and one loops forever draining a
 * reference queue. Branches share no state with each other; each reads and writes only fields
 * reachable from its own target.
 */
package app.task;

import core.ReferenceCleaner;
import core.TaskContinuation;
import core.TaskResultHandler;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActivityTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

import app.net.AppCallbackHolder;
import app.callbacks2.GuideAnimatorListener;
import app.callbacks2.PurchaseResultRunnable;
import app.callbacks2.RatingRunnable;

import dialogs.RatingDialog;
import dialog.listener.EditTextDialog;
import dialog.listener.RatingCallback;

import ads.AdHolder;
import analytics.Analytics;
import io.reactivex.Observable;
import library.version.ComponentHolder;
import consent.ConsentConfig;
import consent.ConsentManager;
import countdown.CountdownTask;
import app.mock.core.MockDelegate;
import dates.DateUtils;
import adapter.TaggedDelegate;
import app.snapshot.SnapshotDispatcher;
import identity.IdentityProvider;
import app.billing.LifecycleLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dao.LocationDaoImpl;
import entity.HistoryEntry;
import preview.AdImageLoad;
import refs.ReferenceEntry;
import http.HttpRequest;
import splash.LaunchCallback;
import app.threads.ThreadConstants;
import app.callbacks2.ActivityHolder;
import io.reactivex.schedulers.Schedulers;
import app.callbacks2.ActivityActionRunner;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run; codes 0 to 4 and 6 to 22 have their own branch, and every
     * other value, including 5, falls to the default branch.
     */
    public final int action;
    /**
     * Cast to a different type in each branch, so a target that does not match its action code
     * fails with a ClassCastException when run executes.
     */
    public final Object target;

    public TaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes the action to 2, the search-failure branch; the message argument is not stored
     * anywhere.
     */
    public TaskRunnable(HttpRequest request, String message) {
        this.action = 2;
        this.target = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns directly, so no case falls through into the next.
        switch (this.action) {
            case 0:
                RequestHolder holder = (RequestHolder) this.target;

                // Hands the holder back to the object that owns it, so that owner decides what
                // releasing means.
                holder.owner.release(holder);
                return;
            case 1:
                // Opens the developer guide dialog from a base activity; any failure to start it
                // is only printed.
                BaseActivity baseActivity = (BaseActivity) this.target;

                try {
                    Intent intent = new Intent(baseActivity, DeveloperGuideDialogActivity.class);
                    // Starts the guide dialog in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    baseActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                // Reaches the search screen through the request's callback; when that link is null
                // the branch does nothing and no toast appears.
                SearchAddressActivity searchAddressActivity = ((HttpRequest) this.target).callback.activity;
                if (searchAddressActivity != null) {
                    try {
                        // Dismissing is wrapped so that any exception it raises is swallowed and
                        // the failure toast below still shows.
                        Dialog progressDialog = searchAddressActivity.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            searchAddressActivity.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    Toast.makeText(searchAddressActivity, R.string.search_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 3:
                // Drains the cleaner's queue forever, passing each enqueued reference to release.
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;

                // Returns only when interrupted: remove() blocks until a reference is enqueued, so this case must
                // run on its own dedicated thread.
                while (true) {
                    try {
                        // The queue item is cast to ReferenceEntry, so only entries of that type
                        // may be registered with this queue.
                        referenceCleaner.release((ReferenceEntry) ((ReferenceQueue) referenceCleaner.queue).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that remove() cleared when it threw, then
                        // ends the thread's work.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 4:
                // Nothing happens until the consent manager reports it is ready.
                ConsentManager consentManager = (ConsentManager) this.target;
                if (consentManager.isReady()) {
                    ConsentConfig consentConfig = consentManager.configProvider.get();
                    long currentTimeMillis2 = consentManager.clock.currentTimeMillis();
                    // While the current clock time is before the stored expiry, the cached config
                    // is still valid and a plain refresh is enough.
                    if (new Date(currentTimeMillis2).before(consentConfig.expiry)) {
                        consentManager.refresh();
                        return;
                    } else {
                        // Once expired, an id task and a token task are fetched from the identity
                        // provider and combined.
                        IdentityProvider identityProvider = (IdentityProvider) consentManager.identityProvider;
                        Task idTask = identityProvider.getIdTask();
                        Task tokenTask = identityProvider.getTokenTask();
                        // whenAllComplete waits for both tasks to finish whether they succeed or
                        // fail, so the continuation must inspect each task's own result.
                        Task bothTask = Tasks.whenAllComplete(idTask, tokenTask);
                        // The continuation gets both original tasks so it can read their results
                        // after the combined task completes.
                        TaskContinuation continuation = new TaskContinuation(consentManager, idTask, tokenTask, 2);
                        ScheduledExecutorService executor = consentManager.executor;
                        Task fetchTask = bothTask.continueWithTask(executor, continuation);
                        // The result handler runs on the same executor after the fetch chain
                        // finishes, and is given the fetch task to read its outcome.
                        Tasks.whenAllComplete(fetchTask).continueWith(executor, new TaskResultHandler(6, consentManager, fetchTask));
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                // Stores the first launch date on a fresh install, later logs a retention event on the following day.
                MyApplication myApplication = (MyApplication) this.target;
                // An empty string means no launch date has been stored yet, which sends control to
                // the install check further down.
                String storedDate = myApplication.getSharedPreferences(myApplication.getPackageName(), Context.MODE_PRIVATE).getString("#sdk_app_launch_date#", "");
                if (!storedDate.isEmpty()) {
                    try {
                        // Today's date is formatted in the same yyyy-MM-dd pattern as the stored
                        // value so both are parsed by the same helper.
                        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        Date launchDate = DateUtils.parseDate(storedDate);
                        Date todayDate = DateUtils.parseDate(today);
                        Date launchDay = DateUtils.startOfDay(launchDate);
                        // The day gap is rounded rather than truncated so a day shortened by a
                        // clock change still counts: 82,800,000 ms divided by 86,400,000 gives
                        // about 0.96, which rounds to 1 and logs; a gap of 172,800,000 ms gives 2
                        // and logs nothing.
                        if (Math.round((DateUtils.startOfDay(todayDate).getTime() - launchDay.getTime()) / 86400000.0d) == 1) {
                            Analytics.logEvent(myApplication, "sdk_retention_d1");
                            return;
                        }
                        return;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    // Package info supplies both the first install time and the last update time
                    // in milliseconds.
                    PackageInfo packageInfo = myApplication.getPackageManager().getPackageInfo(myApplication.getPackageName(), 0);
                    // A gap under 60,000 ms between install and last update counts as a fresh
                    // install; for example 30,000 ms stores today's date, while 120,000 ms, an
                    // updated app, stores nothing, so updated installs never log the retention
                    // event.
                    if (Math.abs(packageInfo.lastUpdateTime - packageInfo.firstInstallTime) < 60000) {
                        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        SharedPreferences.Editor editor = myApplication.getSharedPreferences(myApplication.getPackageName(), Context.MODE_PRIVATE).edit();
                        editor.putString("#sdk_app_launch_date#", today);
                        // commit writes synchronously, so the date is stored before this branch
                        // returns; this code never overwrites it afterwards.
                        editor.commit();
                        return;
                    }
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                // Loads a local image file into an ad view only while both the context and the
                // image view are still reachable.
                AdImageLoad dialogTextBuilder = (AdImageLoad) this.target;
                // The holder keeps the context and image view in weak references; if either has
                // been cleared, no load is attempted.
                if (((WeakReference) ((AdHolder) dialogTextBuilder.holder).contextRef).get() != null) {
                    AdHolder adHolder = (AdHolder) dialogTextBuilder.holder;
                    if (((WeakReference) adHolder.imageRef).get() != null) {
                        com.bumptech.glide.RequestManager requestHolder = com.bumptech.glide.Glide.with((Context) ((WeakReference) adHolder.contextRef).get());
                        File imageFile = (File) dialogTextBuilder.file;
                        // Glide is bound to the context from the weak reference, and the stored
                        // File is loaded into the image view.
                        requestHolder.load(imageFile).into((ImageView) ((WeakReference) adHolder.imageRef).get());
                    }
                }
                return;
            case 8:
                CountdownTask countdownTask = (CountdownTask) this.target;
                // Only a count of exactly zero marks the task done and notifies its callback; any
                // other count leaves it untouched.
                if (countdownTask.count == 0) {
                    countdownTask.done = true;
                    countdownTask.callback.notifyDone();
                    return;
                }
                return;
            case 9:
                final MainActivity mainActivity = (MainActivity) this.target;
                // For users who are not premium, an open feedback dialog is dismissed before
                // switching to the maps app.
                if (!mainActivity.isPremium()) {
                    Dialog dialog = mainActivity.feedbackDialog;
                    if (dialog != null && dialog.isShowing()) {
                        mainActivity.feedbackDialog.dismiss();
                    }
                }
                try {
                    boolean mapsInstalled = false;
                    try {
                        // getPackageInfo throws NameNotFoundException when the maps package is
                        // absent, and that exception is what leaves the flag false.
                        mainActivity.getPackageManager().getPackageInfo("com.google.android.apps.maps", 0);
                        mapsInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (mapsInstalled) {
                        // A bare VIEW intent limited to the maps package opens that app without
                        // any location data.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.google.android.apps.maps");
                        mainActivity.startActivity(intent);
                    } else {
                        boolean canLaunch = false;
                        try {
                            mainActivity.getPackageManager().getPackageInfo("com.google.android.apps.maps", 0);
                            canLaunch = true;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        if (canLaunch) {
                            Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                            try {
                                mainActivity.startActivity(launchIntentForPackage);
                            } catch (Exception e) {
                                // If the launch intent cannot be started, the user is sent to the
                                // store listing for the maps package instead.
                                MapsInstaller.openStore(mainActivity, "com.google.android.apps.maps");
                            }
                        } else {
                            MapsInstaller.openStore(mainActivity, "com.google.android.apps.maps");
                        }
                        // Whenever the first lookup failed, this toast asks the user to install
                        // the maps app, after whichever fallback ran.
                        Toast.makeText(mainActivity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception e) {
                    // Any other exception in the whole maps-opening path ends here with a failure
                    // toast.
                    Toast.makeText(mainActivity, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 10:
                LifecycleLauncher.getInstance();
                // The target is a component holder whose own target is expected to be the splash
                // activity.
                BaseActivity splashActivity = (SplashActivity) ((ComponentHolder) this.target).target;
                // The launch callback receives this runnable, so it can reach the same holder and
                // splash activity later.
                LifecycleLauncher.observeInScope(splashActivity.mActivity, new LaunchCallback(this, 0));
                return;
            case 11:
                GuideAnimatorListener guideAnimatorListener = (GuideAnimatorListener) this.target;
                // Starts the guide animation kept in the activity's binding.
                guideAnimatorListener.activity.binding.animator.start();
                // The view is shown right after the animator starts.
                guideAnimatorListener.activity.binding.view.setVisibility(View.VISIBLE);
                return;
            case 12:
                HelpActivity helpActivity = (HelpActivity) this.target;
                try {
                    // Opens the guide dialog from the help screen; a failure to start it is only
                    // printed.
                    helpActivity.startActivity(new Intent(helpActivity, GuideDialogActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                // Logs the delete-all click before the deletion is queued.
                Analytics.logEvent("history_page_btn_click", "delete_all");
                final TaggedDelegate deleteHistory = new TaggedDelegate(this, 9);
                // The delete work runs on an IO thread; no consumer or error handler is attached
                // here, so its result is not observed by this branch.
                Observable.create(deleteHistory).subscribeOn(Schedulers.io()).subscribe();
                return;
            case 14:
                // Same guide-dialog launch as the help screen, from the how-to-use screen.
                HowToUseActivity howToUseActivity = (HowToUseActivity) this.target;
                try {
                    howToUseActivity.startActivity(new Intent(howToUseActivity, GuideDialogActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 15:
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                BaseActivity joystickActivity = (JoystickActivity) activityHolder.activity;
                BaseActivity hostActivity = joystickActivity.mActivity;
                // The intent is built with the joystick screen's host activity as context, while
                // the original activity starts it.
                Intent subscriptionIntent = new Intent(hostActivity, SubscriptionActivity.class);
                // The FROM_JOYSTICK extra lets the subscription screen tell where it was opened
                // from.
                subscriptionIntent.putExtra("from where", "FROM_JOYSTICK");
                ((JoystickActivity) activityHolder.activity).startActivity(subscriptionIntent);
                return;
            case 16:
                TaggedDelegate delegate = (TaggedDelegate) this.target;
                // The mock location screen is reached through a chain of holders starting at the
                // delegate's payload.
                MockLocationActivity activity = ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity;
                // The point's old history rows are removed first, and then it is saved on top, built from the
                // same latitude, longitude and address.
                activity.locationDao.updateLocation(activity.currentLocation.getLatitude(), ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity.currentLocation.getLongitude(), ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity.currentLocation.getAddress());
                // Latitude, longitude and address are read again through the same chain to build
                // the history entry saved next.
                MockLocationActivity mockLocationActivity = ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity;
                LocationDaoImpl dao = mockLocationActivity.locationDao;
                double latitude = mockLocationActivity.currentLocation.getLatitude();
                double longitude = ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity.currentLocation.getLongitude();
                String address = ((ActivityActionRunner) ((AppCallbackHolder) ((ActivityTask) delegate.payload).target).target).activity.currentLocation.getAddress();
                // Saving after the update leaves the current point as a fresh history entry.
                dao.saveLocation(new HistoryEntry(latitude, longitude, address));
                return;
            case 17:
                ComponentHolder componentHolder = (ComponentHolder) this.target;

                // Skips the update once the page has closed.
                if (((MyLocationActivity) componentHolder.target).isPageClosed()) {
                    return;
                }
                ((MyLocationActivity) componentHolder.target).binding.addressView.setText(TextUtils.isEmpty(((MyLocationActivity) componentHolder.target).currentAddress) ? "(" + ((MyLocationActivity) componentHolder.target).currentLatLng.latitude + "," + ((MyLocationActivity) componentHolder.target).currentLatLng.longitude + ")" : ((MyLocationActivity) componentHolder.target).currentAddress);
                return;
            case 18:
                Analytics.logEvent("search_page_btn_click", "delete_all");
                // The delegate tagged 13 receives the deletion result and gets this runnable, so
                // it can reach the search screen.
                final TaggedDelegate onDeleted = new TaggedDelegate(this, 13);
                MockDelegate searchDelegate = ((SearchAddressActivity) this.target).mockDelegate;
                // The dispatcher tagged 17 performs the delete-all through the search screen's
                // mock delegate.
                SnapshotDispatcher deleteAll = new SnapshotDispatcher(searchDelegate, 17);
                // Deletion runs on IO and onDeleted is delivered on the main thread, so it can
                // touch views.
                Observable.create(deleteAll).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onDeleted, ThreadConstants.ON_ERROR_MISSING);
                return;
            case 19:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                // The source is set before the state update and refresh so both see FROM_RETAIN.
                subscriptionActivity.source = "FROM_RETAIN";
                // Moves the subscription screen to state 1, then refresh redraws it from that
                // state.
                SubscriptionActivity.updateState(subscriptionActivity, 1);
                SubscriptionActivity.refresh(subscriptionActivity);
                return;
            case 20:
                PurchaseResultRunnable purchaseResultRunnable = (PurchaseResultRunnable) this.target;
                // The purchase listener's activity is the context used to start the foreground
                // service.
                SubscriptionActivity subscriptionActivity2 = purchaseResultRunnable.listener.activity;
                Intent intent2 = new Intent(subscriptionActivity2, MyForegroundService.class);
                purchaseResultRunnable.listener.activity.startService(intent2);
                return;
            case 21:
                // Only a rating of exactly five stars continues; any lower rating leaves the
                // dialog as it is.
                if (((RatingDialog) ((RatingRunnable) this.target).target).ratingBar.getRating() != 5.0d) {
                    return;
                }
                RatingDialog ratingDialog = (RatingDialog) ((RatingRunnable) this.target).target;
                // The pending flag makes this one-shot: it is cleared below, so a second five-star
                // callback changes nothing.
                if (ratingDialog.pending) {
                    // Locking the bar as an indicator stops the user from changing the rating
                    // after it is accepted.
                    ratingDialog.ratingBar.setIsIndicator(true);
                    ratingDialog.pending = false;
                    ratingDialog.titleView.setText(R.string.thank_you);
                    ratingDialog.iconView.setImageResource(R.mipmap.icon_rate_good_bg);
                    // The action view is hidden after the thank-you state is shown.
                    ratingDialog.actionView.setVisibility(View.GONE);
                    // Records the five-star rating before notifying the optional callback.
                    RatingDialog.recordRating(ratingDialog, 5);
                    RatingCallback mockViewCallback = ratingDialog.callback;
                    // The callback is optional; when it is null the dialog still switches to its
                    // thank-you state.
                    if (mockViewCallback != null) {
                        mockViewCallback.onRatingClicked(5);
                        return;
                    }
                    return;
                }
                return;
            case 22:
                EditTextDialog mockEditHolder = (EditTextDialog) this.target;
                // The edit text takes focus before the keyboard is requested, since showSoftInput
                // acts on the focused view.
                mockEditHolder.view.editText.requestFocus();
                Context context = mockEditHolder.getContext();
                AppCompatEditText editText = mockEditHolder.view.editText;
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is only requested while the input method manager reports it is
                // active; otherwise nothing is shown.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.showSoftInput(editText, 0);
                    return;
                }
                return;
            default:
                // Any action code without its own branch assumes the target is the joystick
                // service.
                JoystickService joystickService = (JoystickService) this.target;
                // The delete button is hidden every time this branch runs, whether or not it was
                // selected.
                joystickService.deleteBinding.button.setVisibility(View.GONE);
                // A selected delete button means the user chose to stop, so the click is logged
                // and the service stops itself.
                if (joystickService.deleteBinding.button.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "stop_delete");
                    joystickService.stopSelf();
                    return;
                }
                return;
        }
    }
}
