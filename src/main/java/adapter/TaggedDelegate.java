/*
 * Multi-role delegate: each instance holds one payload object and an int type, and nearly every
 * interface method casts the payload to the class its role needs, so calling a method that belongs
 * to another role fails with a ClassCastException. Ad-show callbacks go to a wrapped
 * AdShowHandler, Vungle callbacks go to an interstitial adapter, and OkHttp callbacks post results
 * to the request's handler. The Bundle-backed getters read push-message fields, with getString as
 * the single lookup they all use. encode copies a stream into a file with a pooled buffer, and
 * subscribe branches on type to run preference, database, geocoding or UI work.
 */
package adapter;

import app.task.ActivityUtils;
import app.task.TaskRunnable;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import ads.core.BaseAdsProvider;
import ads.core.AdResult;
import ads.core.AdLoader;
import ads.core.AdOptions;
import ads.core.AdRequest;
import ads.core.AppDelegate;
import ads.core.LoadListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import vungle.VungleAd;
import vungle.VungleAdError;
import vungle.VungleAdListener;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActivityTask;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.MultiCallback;
import app.callbacks2.ActivityActionRunner;
import app.callbacks2.AdCallbackWrapper;
import app.callbacks2.AdLoadCallback;
import app.callbacks2.LocationPermissionHandler;
import app.net.AppCallbackHolder;
import app.ui.ClickHandler;

import ads.AdRequestHandler;
import ads.AdShowHandler;

import ads.model.AdObject;
import config.ConfigItem;
import analytics.Analytics;
import dao.DeleteStatement;
import dao.LocationDaoImpl;
import entity.HistoryEntry;
import http.HttpRequest;
import http.SuccessRunnable;

public final class TaggedDelegate implements ShowAdapter, AdLoader, Callback, Encoder,  io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer, app.adapter.OnItemClickListener, AdShowHandler, VungleAdListener {

    /**
     * Shared type-0 instance, created lazily by getInstance; volatile so the double-checked
     * locking there publishes a fully built object.
     */
    public static volatile TaggedDelegate instance;

    /**
     * Holds a different class in each role and is never reassigned after construction.
     */
    public final Object payload;

    /**
     * Chooses the branch in subscribe and, in the int constructor, which payload gets created.
     */
    public final int type;

    public TaggedDelegate(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Called from the lookup and parse failure paths with the key that failed; it returns nothing.
     */
    public static void trimKeyPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            key = key.substring(6);
        }
    }

    /**
     * The type-0 constructor reads AppDelegate.instance.getAdapter(), so AppDelegate.instance must
     * be set before the first call here.
     */
    public static TaggedDelegate getInstance() {
        if (instance == null) {
            synchronized (TaggedDelegate.class) {
                if (instance == null) {
                    instance = new TaggedDelegate(0);
                }
            }
        }
        return instance;
    }

    /** Whether an FCM message bundle carries a notification (display) part rather than data only. */
    public static boolean isDisplayMessage(Bundle bundle) {
        // The replace call builds the long form gcm.notification.e, so a bundle carrying "1" under
        // either the short or the long key counts as a display message.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Payload must be a Bundle. It copies the bundle and removes every key except those starting
     * with google.c.a. and the key from. Keys are read from the source while removals go to the
     * copy, so the set being iterated is never modified.
     */
    public final Bundle filterBundle() {
        Bundle source = (Bundle) this.payload;
        Bundle bundle = new Bundle(source);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Missing keys give false because Boolean.parseBoolean(null) is false; "1" and "true" in any
     * letter case give true, while "yes" or "0" give false.
     */
    public final boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * RxJava consumer whose payload is a TaskRunnable targeting SearchAddressActivity; the emitted
     * item is ignored and the search list is simply refreshed.
     */
    @Override
    public final void accept(Object ignored) {
        SearchAddressActivity searchAddressActivity = (SearchAddressActivity) ((TaskRunnable) this.payload).target;
        searchAddressActivity.refreshList();
    }

    /**
     * Logs the favorite click, then selects the LocationBean at position in the favorites
     * adapter's list; position must be a valid index into that list.
     */
    @Override
    public final void onItemClick(int position) {
        Analytics.logEvent("search_page_btn_click", "favorite");
        SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.payload;
        SearchAddressActivity.selectLocation(searchAddressActivity, (LocationBean) searchAddressActivity.favoriteAdapter.dataList.get(position));
    }

    /**
     * Glide encoder whose payload is an ArrayPool. It borrows a byte buffer of at least 65536
     * bytes and copies until read returns -1. An IOException returns false, while any other
     * Throwable is rethrown. Every exit closes the stream when it was opened and puts the buffer
     * back into the pool, so pooled arrays are not lost.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.payload;
        byte[] buffer = arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                }
            }
            arrayPool.put(buffer);
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                }
            }
            arrayPool.put(buffer);
            throw th;
        }
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        arrayPool.put(buffer);
        return true;
    }

    /**
     * Forwarded only when a handler was set; onShown, onAdClosed, onAdImpression and onAdClicked
     * follow the same null-checked pattern.
     */
    @Override
    public final void onFailed(AdResult error) {
        AdShowHandler listener = (AdShowHandler) this.payload;
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    /**
     * The listener is cast to AdLoadCallback, so only that kind of LoadListener can be passed
     * here.
     */
    @Override
    public final void loadAd(Context context, AdObject adObject, LoadListener listener) {
        loadWithFallback(context, adObject, (AdLoadCallback) listener);
    }

    @Override
    public final void onShown() {
        AdShowHandler listener = (AdShowHandler) this.payload;
        if (listener != null) {
            listener.onShown();
        }
    }

    /**
     * Unlike the other forwarding callbacks this has no null check, so the payload must be set
     * before onLoaded arrives; onFinished has the same requirement.
     */
    @Override
    public final void onLoaded(ConfigItem request) {
        ((AdShowHandler) this.payload).onLoaded(request);
    }

    /**
     * Returns null for a missing, empty or non-integer value: "42" gives 42, while "4.2" or "abc"
     * gives null.
     */
    public final Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                trimKeyPrefix(key);
            }
        }
        return null;
    }

    /**
     * Type selects the work; only case 10 emits an item, and no branch completes the emitter. Case
     * 8 stores true under "close main vip" in the preferences file named after the package, with
     * mode 0, and commit writes it synchronously. Case 9 creates the database and DAO if needed,
     * runs the DAO's delete statement in a transaction, then refreshes the history list. Case 10
     * geocodes the current coordinates into an address and emits "" as a completion signal. Case
     * 11 prepares the database, then runs TaskRunnable type 16 inside runInTransaction. Any other
     * type reads the queried record into currentLocation and posts ActivityTask type 1 to the UI
     * thread.
     */
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (this.type) {
            case 8:
                MainActivity mainActivity = (MainActivity) this.payload;
                mainActivity.mActivity.getSharedPreferences(mainActivity.mActivity.getPackageName(), 0).edit().putBoolean("close main vip", true).commit();
                break;
            case 9:
                TaskRunnable task = (TaskRunnable) this.payload;
                HistoryActivity historyActivity = (HistoryActivity) task.target;
                // The database and DAO are created lazily and cached on the activity, so repeated
                // subscriptions reuse them.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.mActivity);
                }
                if (historyActivity.locationDao == null) {
                    historyActivity.locationDao = historyActivity.database.locationDao();
                }
                LocationDaoImpl dao = historyActivity.locationDao;
                MockDatabase_Impl database = (MockDatabase_Impl) dao.database;
                // The delete runs in an explicit transaction; the finally block always ends the
                // transaction and hands the acquired statement back, even when the delete throws.
                database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = ((DeleteStatement) dao.deleteStatement).acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    ((DeleteStatement) dao.deleteStatement).release(statement);
                }
                // Refresh happens only after the transaction has ended, so the list reflects the
                // deletion.
                historyActivity.refreshList();
                break;
            case 10:
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.payload;
                String address = ActivityUtils.getAddress(mockLocationActivity, mockLocationActivity.currentLocation.getLatitude(), mockLocationActivity.currentLocation.getLongitude());
                mockLocationActivity.currentLocation.setAddress(address);
                // The empty string carries no data; it only tells subscribers the address is now
                // stored.
                emitter.onNext("");
                break;
            case 11:
                ActivityTask activityTask = (ActivityTask) this.payload;
                MockLocationActivity locationActivity = ((ActivityActionRunner) ((AppCallbackHolder) activityTask.target).target).activity;
                if (locationActivity.mockDatabase == null) {
                    locationActivity.mockDatabase = MockDatabase.getInstance(locationActivity.mActivity);
                }
                if (locationActivity.locationDao == null) {
                    locationActivity.locationDao = locationActivity.mockDatabase.locationDao();
                }
                ((ActivityActionRunner) ((AppCallbackHolder) activityTask.target).target).activity.mockDatabase.runInTransaction(new TaskRunnable(this, 16));
                break;
            default:
                ClickHandler clickHandler = (ClickHandler) this.payload;
                // queryLocation must return a record here, because its fields are read without a
                // null check.
                HistoryEntry record = ((LocationPermissionHandler) ((ActivityTask) clickHandler.target).target).activity.locationDao.queryLocation();
                ((LocationPermissionHandler) ((ActivityTask) clickHandler.target).target).activity.currentLocation = new LocationBean(record.latitude, record.longitude, record.address);
                ((LocationPermissionHandler) ((ActivityTask) clickHandler.target).target).activity.runOnUiThread(new ActivityTask(this, 1));
                break;
        }
    }

    /**
     * Each Vungle callback passes the adapter itself to the object returned by
     * VungleInterstitialAdapter.k, and only when that is non-null. onAdEnd maps to onAdClosed and
     * onAdStart maps to onAdOpened.
     */
    @Override
    public final void onAdClicked(VungleAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
        }
    }

    @Override
    public final void onAdClosed() {
        AdShowHandler listener = (AdShowHandler) this.payload;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdEnd(VungleAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter);
        }
    }

    @Override
    public final void onAdFailedToLoad(VungleAd baseAd, VungleAdError error) {
        // The Vungle error is converted to a Google AdError before forwarding, so listeners
        // receive the mediation error type.
        AdError adError = VungleMediationAdapter.getAdError(error);
        adError.toString();
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    /**
     * A play failure only converts the error; no listener is called, unlike a load failure.
     */
    @Override
    public final void onAdFailedToPlay(VungleAd baseAd, VungleAdError error) {
        VungleMediationAdapter.getAdError(error).toString();
    }

    @Override
    public final void onAdImpression(VungleAd baseAd) {
    }

    @Override
    public final void onAdLeftApplication(VungleAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override
    public final void onAdLoaded(VungleAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public final void onAdStart(VungleAd baseAd) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    /**
     * Payload is an HttpRequest. The exception message, which may be null, is posted to the
     * request's handler, so the callback runs on that handler's thread, and only when a callback
     * is set.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        HttpRequest request = (HttpRequest) this.payload;
        String message = e.getMessage();
        if (request.callback != null) {
            request.handler.post(new TaskRunnable(request, message));
        }
    }

    /**
     * Codes 200 to 299 count as success. The body is read as a string even when no callback is
     * set, and the success result goes through SuccessRunnable. Other codes become "code,message",
     * for example "404,Not Found", and the response is closed before the failure is posted.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String body = response.body().string();
            HttpRequest request = (HttpRequest) this.payload;
            if (request.callback != null) {
                request.handler.post(new SuccessRunnable(request, body));
                return;
            }
            return;
        }
        String failure = response.code() + "," + response.message();
        response.close();
        HttpRequest request = (HttpRequest) this.payload;
        if (request.callback != null) {
            request.handler.post(new TaskRunnable(request, failure));
        }
    }

    /**
     * Returns null when the value is missing, empty or not a JSON array, for example "[1,2]"
     * parses but "{}" does not.
     */
    public final JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                trimKeyPrefix(key);
            }
        }
        return null;
    }

    /**
     * Delegates to the payload ShowAdapter when one is set. Without one, the callback first gets
     * onAdFailed with an empty ConfigItem and then onShowResult(false), in that order.
     */
    @Override
    public final void show(Activity activity, AdCallbackWrapper adCallback) {
        ShowAdapter showAdapter = (ShowAdapter) this.payload;
        if (showAdapter != null) {
            showAdapter.show(activity, adCallback);
            return;
        }
        byte[] encoded = {27, 48, 100, 110, -106, 90, 54, -110, 18, 47, 96, 119, -106, 79, 55, -123, 86, 11, 114, 57, -103, 93, 62, -101};
        byte[] key = {118, 98, 1, 25, -9, 40, 82, -9};
        for (int i = 0; i < 24; i++) {
            encoded[i] = (byte) (encoded[i] ^ key[i % 8]);
        }
        // the decoded text is not used
        new String(encoded, StandardCharsets.UTF_8);
        adCallback.onAdFailed(new ConfigItem());
        adCallback.onShowResult(false);
    }

    /**
     * lookup order: the literal value under key, then the string resource named by key_loc_key
     * in package packageName, formatted with key_loc_args; null if the resource is missing or the
     * arguments do not fit its format
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // Reached only when the plain value is empty. For key gcm.n.body the resource name comes
        // from gcm.n.body_loc_key and the arguments from gcm.n.body_loc_args.
        String resourceName = getString(key.concat("_loc_key"));
        if (!TextUtils.isEmpty(resourceName)) {
            int identifier = resources.getIdentifier(resourceName, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name in the package.
            if (identifier == 0) {
                trimKeyPrefix(key.concat("_loc_key"));
                return null;
            }
            // Each JSON element becomes a string through optString: args ["Paris"] with a format
            // "Moved to %s" yield "Moved to Paris".
            JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
            String[] args = null;
            if (jsonArray != null) {
                int length = jsonArray.length();
                args = new String[length];
                for (int i = 0; i < length; i++) {
                    args[i] = jsonArray.optString(i);
                }
            }
            // No args array means the resource is returned unformatted; an empty JSON array still
            // goes through the formatting call with zero arguments.
            if (args == null) {
                return resources.getString(identifier);
            }
            try {
                return resources.getString(identifier, args);
            } catch (MissingFormatArgumentException e) {
                Arrays.toString(args);
                trimKeyPrefix(key);
            }
        }
        return null;
    }

    /**
     * Payload must be a Bundle. A key that is present, or that lacks the gcm.n. prefix, is looked
     * up directly. Otherwise the long form is tried: gcm.n.title falls back to
     * gcm.notification.title. When neither form exists the result is null.
     */
    public final String getString(String key) {
        Bundle bundle = (Bundle) this.payload;
        if (bundle.containsKey(key) || !key.startsWith("gcm.n.")) {
            return bundle.getString(key);
        }
        if (!key.startsWith("gcm.n.")) {
            return bundle.getString(key);
        }
        String longKey = key.replace("gcm.n.", "gcm.notification.");
        return bundle.containsKey(longKey) ? bundle.getString(longKey) : bundle.getString(key);
    }

    @Override
    public final void onFinished(boolean showAd) {
        ((AdShowHandler) this.payload).onFinished(showAd);
    }

    /**
     * The payload is cast to ShowAdapter and used as the loader. When it is null, the callback
     * receives onLoadFailed with an empty ConfigItem and nothing is loaded.
     */
    public final void loadWithFallback(Context context, AdObject adObject, AdLoadCallback callback) {
        AdLoader loader = (ShowAdapter) this.payload;
        if (loader != null) {
            loader.loadAd(context, adObject, callback);
            return;
        }
        byte[] encoded = {103, -109, -39, 104, -84, -120, -127, 9, 110, -116, -35, 113, -84, -99, -128, 30, 42, -88, -49, 63, -93, -113, -119, 0};
        byte[] key = {10, -63, -68, 31, -51, -6, -27, 108};
        for (int i = 0; i < 24; i++) {
            encoded[i] = (byte) (encoded[i] ^ key[i % 8]);
        }
        // the decoded text is not used
        new String(encoded, StandardCharsets.UTF_8);
        callback.onLoadFailed(new ConfigItem());
    }

    /**
     * For every type except 3 and 4, AppDelegate.instance must be non-null, and the payload may
     * still be null if getAdapter returns null, which the null-checked callbacks allow for.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        // types 3 and 4 own a fresh payload; every other type borrows the app delegate's
        // configured delegate
        switch (type) {
            case 3:
                this.payload = new HashMap();
                break;
            case 4:
                this.payload = new ArrayDeque();
                break;
            default:
                this.payload = AppDelegate.instance.getAdapter();
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        AdShowHandler listener = (AdShowHandler) this.payload;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        AdShowHandler listener = (AdShowHandler) this.payload;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Type 1 marks the push-message role. Copying the bundle means later puts or removes on the
     * caller's bundle are not seen by the getters.
     */
    public TaggedDelegate(Bundle bundle) {
        this.type = 1;
        this.payload = new Bundle(bundle);
    }

    @Override
    public final void loadAdConfig(Context context, AdOptions options, LoadListener listener) {
        throw null;
    }
}
