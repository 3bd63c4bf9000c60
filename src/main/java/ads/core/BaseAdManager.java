/*
 * Shared base for ad managers. Subclasses supply the request config, load delay, mediator and the
 * actual load, and this class schedules loads, tracks per-ad listeners and maintains a broadcast
 * receiver shared through AdRegistry. loadWithCallback cancels any pending task for the same key,
 * may register a receiver entry, then posts a LoadTask to MainExecutor after getLoadDelay.
 * pendingTasks and activeAds are keyed by the caller's key and touched from synchronized methods,
 * while listeners is guarded by its own monitor. Static helpers keep a per-day shown count and
 * last-shown time in SharedPreferences.
 */
package ads.core;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mock.core.MockAd;
import app.support.AppUtils;
import broadcast.AdReceiver;
import broadcast.AdRegistry;
import broadcast.ReceiverHandler;
import crypto.XorCipher;
import events.ReceiverEntry;
import executor.MainExecutor;
import listeners.BannerAdListener;
import ads.model.AdObject;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdManager implements AdManager {
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Maps each AdObject to its AdListenerEntry; every access in this class happens inside
     * synchronized (listeners), independent of the instance monitor.
     */
    public final ArrayMap listeners = new ArrayMap<>();
    /**
     * Key to the Runnable posted on MainExecutor; loadWithCallback cancels before it puts, so each
     * key has at most one scheduled load.
     */
    public final HashMap pendingTasks = new HashMap<>();
    public final HashMap pendingReceivers = new HashMap<>();
    /**
     * Key to the ReceiverTask from registerAdReceiver; releaseAd treats presence here as the sign
     * that registry cleanup is needed.
     */
    public final LinkedHashMap activeAds = new LinkedHashMap<>();

    public abstract AdRequest getAdConfig(AdObject ad);

    public abstract int getAdType();

    /**
     * Milliseconds before the LoadTask runs; passed straight to postDelayed.
     */
    public abstract long getLoadDelay(AdObject ad);

    public abstract Mediator getMediator();

    /**
     * type is the string chosen by one of the loadWith*Type helpers.
     */
    public abstract void loadAdInternal(Context context, AdObject ad, String adUnitId, String type);

    /**
     * Empty hook for subclasses to override.
     */
    public void onAdRemoved(AdObject ad) {
    }

    /**
     * Picks layout params by container class so the wrap-content view is horizontally centred:
     * gravity for Frame and Linear, a CENTER_HORIZONTAL rule for Relative, start and end pinned to
     * the parent for ConstraintLayout. Any other container gets plain wrap-content with no
     * centring. Index 0 places the view before existing children.
     */
    public static void addCenteredView(ViewGroup container, View view) {
        ViewGroup.LayoutParams layoutParams;
        ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(wrapContentParams);
            frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams = frameLayoutParams;
        } else if (container instanceof LinearLayout) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(wrapContentParams);
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams = linearLayoutParams;
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(wrapContentParams);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams = relativeLayoutParams;
        } else if (container instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(wrapContentParams);
            constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams = constraintLayoutParams;
        } else {
            layoutParams = wrapContentParams;
        }
        // An addView failure, such as a view that already has a parent, is printed and swallowed,
        // so the caller is not told the insert failed.
        try {
            container.addView(view, 0, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats now and the stored last-shown time with the same pattern and compares the strings,
     * so the result is true when both fall in the same formatted period. Needs a provider on
     * AppDelegate.instance, since the preference lookup runs on its context.
     */
    public static boolean isShownToday() {
        Context context = AppDelegate.instance.getContext();
        long currentTimeMs = System.currentTimeMillis();
        DateFormat dateFormat = new SimpleDateFormat(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        Date currentDate = new Date();
        currentDate.setTime(currentTimeMs);
        String today = dateFormat.format(currentDate);
        String lastShownKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        SharedPreferences prefs = context.getSharedPreferences(AppUtils.getPrefsFileName(context), Context.MODE_PRIVATE);
        // A missing key compares against the epoch instead of failing.
        currentDate.setTime(prefs.contains(lastShownKey) ? prefs.getLong(lastShownKey, 0L) : 0L);
        return today.equals(dateFormat.format(currentDate));
    }

    /**
     * Reads isShownToday before overwriting the timestamp, so the check sees the previous show.
     * Example: count 2 with the last show earlier today becomes 3; a last show on an earlier day
     * resets the count to 1. Any exception is printed and swallowed.
     */
    public static void recordShownToday() {
        Context context;
        try {
            context = AppDelegate.instance.getContext();
            XorCipher.xorDecode(new byte[]{}, new byte[]{});

            if (isShownToday()) {
                AppUtils.putIntPref(context, AppUtils.getIntPref(context, 0, XorCipher.xorDecode(new byte[]{}, new byte[]{})) + 1, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            } else {
                AppUtils.putIntPref(context, 1, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            }

            String lastShownKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            long currentTimeMs = System.currentTimeMillis();
            SharedPreferences.Editor editor = AppUtils.getPrefsEditor(context);
            editor.putLong(lastShownKey, currentTimeMs);
            // commit writes synchronously, so an immediate isShownToday sees the new time.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the instance monitor with loadWithCallback and releaseAd; with no task for the key it
     * does nothing, otherwise it cancels the runnable on MainExecutor and drops the mapping.
     */
    public final synchronized void cancelTask(Object key) {
        if (pendingTasks.get(key) != null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {};
            byte[] xorKey = {};
            int length = encoded.length;
            int keyLength = xorKey.length;
            int i = 0;
            int keyIndex = 0;
            while (i < length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                encoded[i] ^= xorKey[keyIndex];
                i++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            MainExecutor.getInstance().cancel((Runnable) pendingTasks.get(key));
            pendingTasks.remove(key);
        }
    }

    /**
     * The four loadWith*Type helpers differ only in the type string handed to loadAdInternal.
     */
    public final void loadWithFirstType(Context context, AdObject ad, String adUnitId) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        loadAdInternal(context, ad, adUnitId, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    public final void loadWithSecondType(Context context, AdObject ad, String adUnitId) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        loadAdInternal(context, ad, adUnitId, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    public final void loadWithThirdType(Context context, AdObject ad, String adUnitId) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        loadAdInternal(context, ad, adUnitId, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    public final void loadWithFourthType(Context context, AdObject ad, String adUnitId) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        loadAdInternal(context, ad, adUnitId, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when no entry exists for the ad.
     */
    public final AdListenerEntry getListener(AdObject ad) {
        AdListenerEntry adListenerEntry;
        synchronized (listeners) {
            adListenerEntry = (AdListenerEntry) listeners.get(ad);
        }
        return adListenerEntry;
    }

    public final AdListenerEntry removeListener(AdObject ad) {
        AdListenerEntry listener;
        synchronized (listeners) {
            listener = (AdListenerEntry) listeners.remove(ad);
        }
        return listener;
    }

    public final void putListener(AdObject ad, AdListenerEntry entry) {
        synchronized (listeners) {
            listeners.put(ad, entry);
        }
    }

    @Override
    public final void loadAd(Context context, AdObject ad, AdCallback callback) {
        if (!AppDelegate.instance.isReady()) {
            callback.onResult(null);
            return;
        }
        loadAdRequest(context, getAdConfig(ad), callback);
    }

    public final synchronized void loadWithCallback(final AdRequest request, Context context, final Object key, final BannerAdListener helper) {
        // Cancelling first means a second call with the same key before the delay elapses replaces
        // the earlier load.
        cancelTask(key);
        final AppDelegate delegate = AppDelegate.instance;
        if (!delegate.isReady()) {
            return;
        }
        delegate.getConfig();
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] xorKey = {};
        int i = 0;
        int keyIndex = 0;
        while (i < encoded.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] ^= xorKey[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        // The context is held weakly so the delayed task does not keep it alive.
        final WeakReference weakContext = new WeakReference<>(context);
        // Skips receiver work for MockAd requests and for a context AdRegistry reports destroyed;
        // otherwise any earlier entry for the key is released before a new one is registered on
        // the delegate's context, not the caller's.
        if (!AdRegistry.isDestroyed((Context) weakContext.get()) && !(request instanceof MockAd)) {
            releaseAd(key);
            registerAdReceiver(request, delegate.getContext(), key, helper);
        }
        LoadTask task = new LoadTask(this, request, key, weakContext, helper);
        pendingTasks.remove(key);
        // Only non-null keys, and for String keys only non-empty ones, are scheduled. Example: key
        // "" builds the task but never posts it.
        if (key != null && (!(key instanceof String) || !TextUtils.isEmpty(key.toString()))) {
            pendingTasks.put(key, task);
            // The cast requires request to be a LoadRequest; any other AdRequest throws
            // ClassCastException here.
            MainExecutor.getInstance().postDelayed(task, getLoadDelay(((LoadRequest) request).ad));
        }
    }

    /**
     * Adds the entry to the global AdRegistry.entries and registers one shared receiver on the
     * first entry only; later calls just add entries. activeAds gets the task even when context or
     * key is null.
     */
    public final void registerAdReceiver(AdRequest request, Context context, Object key, BannerAdListener helper) {
        WeakReference weakContext = new WeakReference<>(context);
        ReceiverTask task = new ReceiverTask(this, request, key, weakContext, helper);
        ConcurrentHashMap registry = AdRegistry.entries;
        if (context != null && key != null) {
            AdRegistry.entries.put(key, task);
            if (AdRegistry.receiver == null) {
                AdReceiver receiver = new AdReceiver();
                // The handler stays null until the filter is built, then is set just before
                // registration.
                receiver.handler = null;
                AdRegistry.receiver = receiver;
                IntentFilter filter = new IntentFilter();
                // Decodes the obfuscated broadcast action.
                byte[] encoded = {};
                byte[] xorKey = {};
                int i = 0;
                int keyIndex = 0;
                while (i < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[i] ^= xorKey[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                filter.addAction(new String(encoded, charset));
                AdRegistry.receiver.handler = new ReceiverHandler();
                // Registered on the application context, which is also the context releaseAd
                // unregisters from.
                context.getApplicationContext().registerReceiver(AdRegistry.receiver, filter);
            }
        }
        activeAds.put(key, task);
    }

    /**
     * Removes this key's registry entry, and when the last entry leaves it unregisters the shared
     * receiver and clears it so the next registerAdReceiver creates a fresh one. The activeAds
     * entry is dropped even without a context.
     */
    public final synchronized void releaseAd(Object key) {
        if (activeAds.get(key) != null) {
            Context context = AppDelegate.instance.getContext();
            ReceiverEntry entry = (ReceiverEntry) activeAds.get(key);
            ConcurrentHashMap registry = AdRegistry.entries;
            if (context != null && entry != null) {
                ConcurrentHashMap entries = AdRegistry.entries;
                if (entries.containsKey(key)) {
                    entries.remove(key);
                    // The registry size acts as a reference count for the shared receiver.
                    if (entries.size() == 0) {
                        AdReceiver receiver = AdRegistry.receiver;
                        if (receiver != null) {
                            receiver.handler = null;
                            context.getApplicationContext().unregisterReceiver(AdRegistry.receiver);
                            AdRegistry.receiver = null;
                        }
                    }
                }
            }
            activeAds.remove(key);
        }
    }
}
