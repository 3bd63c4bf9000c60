/*
 * Implements many callback interfaces in one class, with the int mode choosing behaviour where it
 * matters: most interface methods do nothing. The methods with bodies do real work: they complete
 * a remote-config fetch, request permissions in groups, give a ByteBuffer to a
 * MediaMetadataRetriever and attach a logger to an ad slot. onComplete stores success or failure
 * in RemoteConfigHelper.fetchState, then runs RemoteConfigHelper.pendingCallbacks under the
 * RemoteConfigHelper class lock, which addCallback also uses. requestPermissions builds a
 * PermissionRequest with itself as interceptor, splits the permissions into groups and locks the
 * screen orientation. It then hands the first non-empty group to PermissionRequest.requestGroup,
 * with a NextGroupStep holding the iterator over the rest.
 */
package app.config;

import adevents.AdEventListener;

import ads.core.AdEntry;
import ads.core.AdSlot;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.ads.AnalyticsLogger;
import app.net.HttpFailureReader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hjq.permissions.permission.base.IPermission;

import common.PermissionRequest;

import crypto.XorCipher;

import extras.PermissionExtras;

import flow.NextGroupStep;

import holders.HandlerHolder;

import interceptors.RequestInterceptor;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lifecycle.LifecycleTree;
import lifecycle.ListenerRegistry;
import lifecycle.StartStopListener;

import media.BufferMediaSource;
import media.RetrieverInitializer;

import orientation.OrientationLock;

import permtools.PermissionLists;

import io.reactivex.functions.Consumer;

import setup.Configurable;
import setup.Configurator;
import setup.Options;


public final class PermissionFlow implements DiskCache, OnCompleteListener, RetrieverInitializer, Consumer, ListenerRegistry, LifecycleTree, AdEventListener, RequestInterceptor, Configurator {
    /**
     * Created lazily by getInstance with mode 0; volatile so the double-checked test there cannot
     * see a partly built object.
     */
    public static volatile PermissionFlow instance;
    public static PermissionFlow fallbackInstance;
    /**
     * Chooses behaviour in accept and toString, where only 13 differs from the default branch;
     * getInstance uses 0 and RemoteConfigHelper uses 6.
     */
    public final int mode;

    public PermissionFlow(int mode) {
        this.mode = mode;
    }

    @Override
    public File get(Key key) {
        // Nothing is ever stored, so every lookup is a cache miss; put, delete and clear match
        // this by doing nothing.
        return null;
    }

    @Override
    public void initialize(MediaMetadataRetriever retriever, Object source) {
        // The source must be a ByteBuffer; any other type throws ClassCastException before the
        // retriever is touched.
        retriever.setDataSource(new BufferMediaSource((ByteBuffer) source));
    }

    @Override
    public void removeListener(StartStopListener listener) {
    }

    @Override
    public void addListener(StartStopListener listener) {
        // The listener is started at once and is never told to stop, since removeListener ignores
        // it and no listener state is kept.
        listener.onStart();
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void configure(Options options) {
    }

    @Override
    public void release() {
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public void attach(AdSlot slot) {
        // The slot must implement both Configurable and HandlerHolder or a cast throws
        // ClassCastException; each call stores a new AnalyticsLogger in the handler field,
        // replacing any earlier one.
        Configurable configurable = (Configurable) slot;
        AnalyticsLogger logger = new AnalyticsLogger(15);
        ((HandlerHolder) configurable).handler = logger;
    }

    @Override
    public void clear() {
    }

    public static PermissionFlow getInstance() {
        // The unlocked check keeps later calls free of locking; the second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (PermissionFlow.class) {
                if (instance == null) {
                    instance = new PermissionFlow(0);
                }
            }
        }

        return instance;
    }

    @Override
    public void delete(Key value) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdClosed() {}

    @Override
    public void accept(Object value) {
        // Only mode 13 skips the cast; every other mode requires a Throwable, throws
        // ClassCastException for anything else, and then discards the value.
        switch (mode) {
            case 13:
                break;
            default:
                {
                    Throwable error = (Throwable) value;
                    break;
                }
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 13:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public void onComplete(Task task) {
        XorCipher.xorDecode(new byte[]{},
                new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // fetchState is written before the lock is taken, so an addCallback call that gets in
        // between sees a finished state and runs its callback directly instead of queueing it
        // after the queue has been drained.
        if (task.isSuccessful()) {
            RemoteConfigHelper.fetchState = 1;
        } else {
            RemoteConfigHelper.fetchState = 2;
        }

        // addCallback synchronizes on this same monitor, so no callback can be queued while the
        // list is copied, run and cleared; callbacks run while this lock is held.
        synchronized (RemoteConfigHelper.class) {
            // Decodes an obfuscated string; the result is unused.
            byte[] data = {};
            byte[] key = {};
            int index = 0;

            for (int keyIndex = 0; index < data.length; ++index) {
                keyIndex %= 8;
                data[index] ^= key[keyIndex];
                ++keyIndex;
            }

            new String(data, StandardCharsets.UTF_8);
            ArrayList pending = RemoteConfigHelper.pendingCallbacks;
            pending.size();
            // Callbacks run from a copy; a callback that calls addCallback on this thread
            // re-enters the lock, sees a non-zero state and runs at once, so the queue does not
            // change during the loop.
            ArrayList callbacks = new ArrayList<>(pending);

            for (int i = 0; i < callbacks.size(); ++i) {
                byte[] entryData = {};
                byte[] entryKey = {};
                int entryIndex = 0;

                for (int entryKeyIndex = 0; entryIndex < entryData.length; ++entryIndex) {
                    entryKeyIndex %= 8;
                    entryData[entryIndex] ^= entryKey[entryKeyIndex];
                    ++entryKeyIndex;
                }

                new String(entryData, StandardCharsets.UTF_8);
                // The outcome is read again from the task, so each callback gets the result just
                // stored in fetchState.
                if (task.isSuccessful()) {
                    ((RemoteConfigCallback) callbacks.get(i)).onSuccess();
                } else {
                    ((RemoteConfigCallback) callbacks.get(i)).onFailure();
                }
            }

            callbacks.clear();
            // Clearing the shared queue means a later completion, after another fetchRemoteConfig,
            // does not call these callbacks a second time.
            RemoteConfigHelper.pendingCallbacks.clear();
        }
    }

    public static HttpFailureReader openConnection(String url) throws IOException {
        // A malformed URL or a failed connect throws IOException to the caller; no response is
        // read here, the open connection is handed to HttpFailureReader.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpFailureReader(connection);
    }

    /**
     * For an empty permission list nothing happens, not even request.complete(); otherwise
     * complete() runs directly when no group is left to ask for, and the groups are handed on one
     * by one when there are some.
     */
    public void requestPermissions(Activity activity, ArrayList permissions, AdEntry rewardedAdEntry, AnalyticsLogger logger, PermissionExtras extras) {
        // These are Android's landscape (0) and portrait (1) screen orientations; they change to
        // reverse landscape (8) or reverse portrait (9) when OrientationLock.isReversed is true
        // for the activity.
        int landscapeOrientation = 0;
        int portraitOrientation = 1;
        PermissionRequest request = new PermissionRequest();
        request.activity = activity;
        request.permissions = permissions;
        request.callback = rewardedAdEntry;
        request.interceptor = this;
        request.logger = logger;
        request.extras = extras;
        if (!permissions.isEmpty()) {
            // Splits the requested permissions into groups that are asked for one after another.
            ArrayList groups = new ArrayList<>(permissions.size());
            ArrayList seen = new ArrayList<>(permissions.size());

            // Each permission is placed at most once: seen holds those already handled, including
            // group members picked up by the forward scan below. A permission failing l(activity)
            // && !r(activity) is marked seen but put in no group.
            for (int index = 0; index < permissions.size(); ++index) {
                ArrayList separated = null;
                IPermission permission = (IPermission) permissions.get(index);
                if (!PermissionLists.contains(seen, permission)) {
                    seen.add(permission);
                    if (permission.l(activity) && !permission.r(activity)) {
                        // A permission with k() == 2, or with an empty group name, gets a group of
                        // its own.
                        if (permission.k() == 2) {
                            groups.add(PermissionLists.listOf(new IPermission[]{permission}));
                            continue;
                        }

                        String groupName = permission.o();
                        if (TextUtils.isEmpty(groupName)) {
                            groups.add(PermissionLists.listOf(new IPermission[]{permission}));
                            continue;
                        }

                        List sameGroup = null;

                        // The scan starts at the current index, so the permission itself is the
                        // first member; for [A(x), B(none), C(x)] this gives [A, C] then [B], and
                        // the outer loop skips C as already seen.
                        for (int other = index; other < permissions.size(); ++other) {
                            IPermission candidate = (IPermission) permissions.get(other);
                            if (PermissionLists.sameText(candidate.o(), groupName) && candidate.l(activity) && !candidate.r(activity)) {
                                if (sameGroup == null) {
                                    sameGroup = new ArrayList<>();
                                }

                                sameGroup.add(candidate);
                                if (!PermissionLists.contains(seen, candidate)) {
                                    seen.add(candidate);
                                }
                            }
                        }

                        // When PermissionLists.shouldSkip is true for the collected group, the
                        // whole group is dropped, while its members stay in seen.
                        if (sameGroup != null && !sameGroup.isEmpty() && !PermissionLists.shouldSkip(activity, sameGroup)) {
                            Iterator memberIterator = sameGroup.iterator();

                            // Only the first member with q(activity) true moves into a one-item
                            // group added after the rest; with [A, C] and only C passing, the
                            // groups become [A] then [C].
                            while (memberIterator.hasNext()) {
                                IPermission member = (IPermission) memberIterator.next();
                                if (member.q(activity)) {
                                    memberIterator.remove();
                                    separated = new ArrayList<>();
                                    separated.add(member);
                                    break;
                                }
                            }

                            // The rest can be empty when its only member was split off, so an
                            // empty list is never added.
                            if (!sameGroup.isEmpty()) {
                                groups.add(sameGroup);
                            }

                            if (separated != null && !separated.isEmpty()) {
                                groups.add(separated);
                            }
                        }
                    }
                }
            }

            // Every permission was filtered out, so the request finishes without asking for
            // anything.
            if (groups.isEmpty()) {
                request.complete();
                return;
            }

            Iterator groupIterator = groups.iterator();
            List nextGroup;
            // Advances to the first non-empty group; with [[X], [Y]] it stops at nextGroup = [X],
            // leaving the iterator before [Y] for NextGroupStep to continue with.
            for (nextGroup = null; groupIterator.hasNext() && (nextGroup == null || nextGroup.isEmpty()); nextGroup = (List) groupIterator.next()) {}

            if (nextGroup != null && !nextGroup.isEmpty()) {
                Activity requestActivity = (Activity) request.activity;
                AdEntry requestEntry = (AdEntry) request.callback;
                AnalyticsLogger requestLogger = (AnalyticsLogger) request.logger;
                HashMap orientations = OrientationLock.lockedOrientations;
                // Locks the current orientation while the permission request is shown.
                synchronized (OrientationLock.class) {
                    // Only an activity whose requested orientation is unspecified (-1) is locked:
                    // configuration orientation 1 (portrait) or 2 (landscape) is pinned and
                    // recorded under the activity's hashCode, and any other value leaves it
                    // unlocked.
                    if (requestActivity.getRequestedOrientation() == -1) {
                        try {
                            int orientation = requestActivity.getResources().getConfiguration().orientation;
                            if (orientation != 1) {
                                if (orientation == 2) {
                                    if (OrientationLock.isReversed(requestActivity)) {
                                        landscapeOrientation = 8;
                                    }

                                    requestActivity.setRequestedOrientation(landscapeOrientation);
                                    OrientationLock.lockedOrientations.put(requestActivity.hashCode(), landscapeOrientation);
                                }
                            } else {
                                if (OrientationLock.isReversed(requestActivity)) {
                                    portraitOrientation = 9;
                                }

                                requestActivity.setRequestedOrientation(portraitOrientation);
                                OrientationLock.lockedOrientations.put(requestActivity.hashCode(), portraitOrientation);
                            }
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                // NextGroupStep shares the same iterator, so the remaining groups are asked for
                // after this one, in the order they were built.
                PermissionRequest.requestGroup(requestActivity, nextGroup, requestEntry, requestLogger, new NextGroupStep(request, groupIterator, requestActivity, requestEntry, requestLogger));
                return;
            }

            request.complete();
        }
    }
}
