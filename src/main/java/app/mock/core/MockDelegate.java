/*
 * Packs many unrelated callback roles into one class: the int kind fixed at construction decides
 * how the untyped target field is cast and which branch of each interface method runs. A method
 * therefore works only when target holds the type its kind expects. The database helpers share the
 * static LocationDbHelper, which is created lazily from a Context target. Every method returning a
 * Disposable runs its work on the io scheduler and delivers results on the Android main thread;
 * disposing it stops delivery.
 */
package app.mock.core;

import com.bumptech.glide.load.Option;

import manager.LocationListenerHolder;

import tracking.LocationChangeListener;
import tracking.ToggleCallback;

import ads.core.AdEventListener;
import ads.core.AdLoadListener;
import ads.core.AdProvider;
import ads.core.AdUnit;
import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.maps.model.LatLng;
import com.mbridge.msdk.out.RewardInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.callbacks2.MockToggleCallback;
import app.callbacks2.NearbyLocationLoader;
import app.map.IndexedCallback;
import app.support.AppUtils;
import app.threads.ThreadConstants;
import app.update.PromoDialog;

import library.version.ComponentHolder;
import app.snapshot.SnapshotDispatcher;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

import io.reactivex.schedulers.Schedulers;

import dao.LocationDaoImpl;
import config.ConfigItem;
import ads.MultiAdapter;
import analytics.Analytics;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import storage.LocationDbHelper;
import storage.SaveTask;
import storage.HistoryTask;
import entity.HistoryEntry;
import enums.EnumValues;
import com.bumptech.glide.load.model.ModelCache;
import holder.AdUnitHolder;

public final class MockDelegate implements ActivityCallback, AdEventListener, ToggleCallback, RewardItem, AnimatableValue, ModelLoaderFactory, Option.CacheKeyUpdater, AdLoadListener, IndexedCallback, ObservableOnSubscribe, LocationChangeListener {
    /**
     * Shared by every instance and set once by the first getReadableDb call; nothing here resets
     * it, so later Contexts are ignored.
     */
    public static LocationDbHelper database;
    // Selects which role this instance plays in the callbacks below.
    public final int kind;
    /**
     * Object that each kind casts to; holding the wrong type only fails, with ClassCastException,
     * when a method is called.
     */
    public Object target;
    public static volatile MockDelegate instance = null;

    /**
     * An empty or null address is stored as "", so that column is always written, while an empty
     * display_name is left out entirely; for example, a bean with address null and display name
     * "Home" gives {latitude, longitude, address="", display_name="Home"}.
     */
    public static ContentValues toContentValues(LocationBean locationBean) {
        ContentValues contentValues = new ContentValues();
        //noinspection ConstantConditions
        contentValues.put("latitude", locationBean.getLatitude());
        contentValues.put("longitude", locationBean.getLongitude());
        if (TextUtils.isEmpty(locationBean.getAddress())) {
            contentValues.put("address", "");
        } else {
            contentValues.put("address", locationBean.getAddress());
        }

        String displayName = locationBean.getDisplayName();
        if (!TextUtils.isEmpty(displayName)) {
            contentValues.put("display_name", displayName);
        }

        return contentValues;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Kind 3 forwards the fix to the listener inside a LocationListenerHolder; every other
        // kind treats target as MyLocationActivity.
        switch (this.kind) {
            case 3:
                LocationChangeListener locationManager = (LocationChangeListener) ((LocationListenerHolder) this.target).instance;

                locationManager.onLocationChanged(location);

                return;
            default:
                MyLocationActivity activity = (MyLocationActivity) this.target;

                // Must be read before currentLatLng is overwritten below, because only the first
                // fix centres the map and starts the background ComponentHolder task; later fixes
                // just update the stored position.
                boolean firstLocation = activity.currentLatLng == null;

                activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                if (firstLocation) {
                    activity.showCurrentLocation();

                    if (activity.currentLatLng != null) {
                        Observable.create(new ComponentHolder(activity,13)).subscribeOn(Schedulers.io()).subscribe();
                    }
                }

                return;
        }
    }

    @Override
    public void update(byte[] raw, Object value, MessageDigest messageDigest) {
        Long aLong = (Long) value;
        messageDigest.update(raw);

        //noinspection ConstantConditions
        synchronized (((ByteBuffer) this.target)) {
            ((ByteBuffer) this.target).position(0);

            messageDigest.update(((ByteBuffer) this.target).putLong(aLong.longValue()).array());
        }
    }

    @Override
    public void checkPermission(Activity activity, MultiAdapter multiAdapter) {
        // A target, normally the callback taken from AppDelegate by the one-argument constructor,
        // handles the check itself.
        if (this.target != null) {
            ((ActivityCallback) this.target).checkPermission(activity, multiAdapter);
        } else {
            byte[] bytes = new byte[]{-40, -19, 38, -1, -116, -71, -99, -102, -47, -23, 2, -1, -103, -69, -118, -87, -107, -51, 16, -79, -106, -87, -125, -73};
            byte[] mask = new byte[]{-75, -92, 99, -111, -8, -36, -17, -37};

            // XOR-decodes an obfuscated string whose result is not used
            for (int i = 0, j = 0; i < 24; i++, j++) {
                if (j >= 8) {
                    j = 0;
                }
                bytes[i] ^= mask[j];
            }

            new String(bytes, StandardCharsets.UTF_8);

            // With no target, the adapter is told the check finished with false.
            multiAdapter.onFinished(false);
        }
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        //noinspection unchecked
        ArrayList<Keyframe> list = (ArrayList<Keyframe>) this.target;

        return (list.get(0)).isStatic() ? new PointKeyframeAnimation((List) list) : new PathKeyframeAnimation((List) list);
    }

    @Override
    public void clearListener(ConfigItem config) {}

    @Override
    public int getAmount() {
        try {
            //noinspection ConstantConditions
            return Integer.parseInt(((RewardInfo) this.target).getRewardAmount());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getType() {
        //noinspection ConstantConditions
        return ((RewardInfo) this.target).getRewardName();
    }

    @Override
    public List getKeyframes() {
        //noinspection unchecked
        return (ArrayList) this.target;
    }

    public Disposable searchAddress(final double latitude, final double longitude, Consumer onSuccess, Consumer onError) {
        // The loader receives this delegate and onError too, so errors raised inside it and errors
        // from the stream reach the same consumer.
        return Observable.create(new NearbyLocationLoader(this, latitude, longitude, onError, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }

    @Override
    public boolean isStatic() {
        ArrayList<Keyframe> list = (ArrayList<Keyframe>) this.target;
        return list.size() == 1 && (list.get(0)).isStatic();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Kind 6 expects Resources as target; any other kind expects a ModelCache, as built by
        // kind 7.
        switch (this.kind) {
            case 6:
                // The resource loader delegates to whatever Uri to ParcelFileDescriptor loader the
                // factory has registered.
                ModelLoader descriptorLoader = multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class);

                Resources resources = (Resources) this.target;

                //noinspection ConstantConditions
                return new ResourceLoader(resources, descriptorLoader);
            default:
                return new HttpGlideUrlLoader((ModelCache) this.target);
        }
    }

    @Override
    public void teardown() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onInitialized(AdUnit adUnit) {}

    public Disposable fetchHistory(int limit, Consumer onSuccess) {
        // limit is passed to HistoryTask unchanged; failures go to
        // ThreadConstants.ON_ERROR_MISSING rather than to the caller.
        return (Observable.create(new HistoryTask(this, limit,1))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,ThreadConstants.ON_ERROR_MISSING);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Kinds 15 and 19 only write a preference and never call the emitter, so observers get no
        // item; kinds 18 and the default emit one item and never complete.
        switch (this.kind) {
            case 15:
                final MockToggleCallback mockToggleCallback = (MockToggleCallback) this.target;

                BaseActivity activity = mockToggleCallback.activity;

                // Stores the counter plus one under "stop counting", e.g. count 2 stores 3.
                AppUtils.putIntPref(activity.mActivity, mockToggleCallback.count + 1, "stop counting");
                return;
            case 18:
                final SearchAddressActivity searchActivity = (SearchAddressActivity) this.target;

                // The database and DAO are created on the first call and cached on the activity,
                // so later calls reuse them.
                if (searchActivity.mockDatabase == null) {
                    searchActivity.mockDatabase = MockDatabase.getInstance(searchActivity.mActivity);
                }

                if (searchActivity.historyDao == null) {
                    searchActivity.historyDao = searchActivity.mockDatabase.locationDao();
                }

                // Loads the ten most recent history entries
                LocationDaoImpl dao = searchActivity.historyDao;
                // Newest entries come first, because higher ids are listed first, and at most ten
                // rows are read.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 10", 0);
                RoomDatabase roomDatabase = (MockDatabase_Impl) dao.database;
                // Room refuses this blocking query inside a suspending transaction; it runs here
                // on the io thread set by the subscriber.
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                ArrayList<HistoryEntry> entries;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        // A NULL address stays null in the entry rather than becoming "".
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        HistoryEntry entry = new HistoryEntry(latitude, longitude, address);
                        entry.id = cursor.getInt(idIndex);
                        entries.add(entry);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                emitter.onNext(entries);
                return;
            case 19:
                int mode = SubscriptionActivity.requestCode;
                final SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                BaseActivity baseActivity = subscriptionActivity.mActivity;
                // Saves the remaining countdown milliseconds under "pref count down".
                AppUtils.putLongPref(baseActivity, subscriptionActivity.remainingMillis, "pref count down");
                return;
            default:
                Context context = ((PromoDialog) this.target).getContext();

                // Emits the saved map style, which is 0 when none has been saved.
                emitter.onNext(AppUtils.getIntPref(context, 0, "pref map style"));

                return;
        }
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdImpression() {}

    public Disposable saveLocation(LocationBean locationBean, Consumer onSuccess) {
        // The bean and this delegate go to SaveTask; onSuccess runs on the main thread with
        // whatever the task emits.
        return (Observable.create(new SaveTask(this, locationBean, 1))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,ThreadConstants.ON_ERROR_MISSING);
    }

    public SQLiteDatabase getReadableDb() {
        // The target must be a Context; the application context is taken so the helper does not
        // keep the given context, and the file is fake.db at version 2.
        if (database == null) {
            database = new LocationDbHelper(((Context) this.target).getApplicationContext(), "fake.db", null, 2);
        }

        return database.getReadableDatabase();
    }

    @Override
    public void onResult(int index, Object ignored) {
        // The index is mapped through the EnumValues table for 4; an index outside that table
        // throws before anything changes.
        int type = EnumValues.values(4)[index];

        MockLocationActivity activity = (MockLocationActivity) this.target;

        // The type is stored even when the map is not ready yet, but logging and applying happen
        // only once googleMap exists.
        activity.mapType = type;

        if (activity.googleMap != null) {
            // Only indexes 0 to 3 log an analytics label; any other index is still applied without
            // logging.
            switch (index) {
                case 0:
                    Analytics.logEvent("map_style_dialog_click", "automatic");
                    break;
                case 1:
                    Analytics.logEvent("map_style_dialog_click", "typical");
                    break;
                case 2:
                    Analytics.logEvent("map_style_dialog_click", "satellite");
                    break;
                case 3:
                    Analytics.logEvent("map_style_dialog_click", "dark");
                    break;
                default:
                    break;
            }

            activity.applyMapType(index);
        }
    }

    @Override
    public String getDisplayName() {
        //noinspection ConstantConditions
        AdUnit adUnit = ((AdUnitHolder) this.target).getAdUnit();
        // Returns null when the holder has no ad unit or the unit has no info.
        return (adUnit == null || adUnit.getInfo() == null) ? null : adUnit.getInfo().getDisplayName();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                AdUnit adUnit = ((AdUnitHolder) this.target).getAdUnit();
                String text;
                // Kind 2 uses the ad unit info's own text when it exists and otherwise falls back
                // to the fixed text decoded below.
                if (adUnit != null && adUnit.getInfo() != null) {
                    text = adUnit.getInfo().toString();
                } else {
                    byte[] bytes = new byte[]{75, -46, 38, -58, 108, -100, 3, 22, 124, -51, 61, -57, 121, -100, 17, 22, 93, -44, 38, -64, 112, -37, 69, 22, 123, -44, 36, -36, 106, -110};
                    byte[] mask = new byte[]{14, -96, 84, -87, 30, -68, 101, 121};

                    // XOR-decodes an obfuscated fallback string
                    for (int i = 0, j = 0; i < bytes.length; i++, j++) {
                        if (j >= mask.length) {
                            j = 0;
                        }
                        bytes[i] ^= mask[j];
                    }

                    text = new String(bytes, StandardCharsets.UTF_8);
                }
                return text;
            default:
                return super.toString();
        }
    }

    public Disposable fetchAll(Consumer onSuccess) {
        // Runs ComponentHolder kind 17 with this delegate as its owner; errors go to
        // ThreadConstants.ON_ERROR_MISSING.
        return (Observable.create(new ComponentHolder(this,17))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,ThreadConstants.ON_ERROR_MISSING);
    }

    @Override
    public void applyOpenAdSwitch(boolean openAdOn) {
        // When the switch is on, the remote switch is loaded before routing; when it is off,
        // MainActivity routes from its intent at once.
        if (openAdOn) {
            if (ConfigItem.instance == null) {
                // Double-checked creation builds the ConfigItem singleton at most once, with
                // remoteConfig set before instance is assigned.
                synchronized (ConfigItem.class) {
                    if (ConfigItem.instance == null) {
                        ConfigItem created = new ConfigItem();
                        ConfigItem.remoteConfig = ((BaseAdsProvider) AppDelegate.instance.delegate).remoteConfig();
                        ConfigItem.instance = created;
                    }
                }
            }

            ConfigItem configItem = ConfigItem.instance;
            final BaseActivity activity = (MainActivity) this.target;

            // The result for the "OpenAd_Switch" key is handed to a SnapshotDispatcher of kind 10
            // that wraps this delegate.
            configItem.loadSwitch(activity.mActivity, "OpenAd_Switch", new SnapshotDispatcher(this,10));
        } else {
            MainActivity.routeFromIntent((MainActivity) this.target);
        }
    }

    /**
     * Kind 7 gets a five-entry cache, 8 an eight-byte buffer for update, 11
     * no target. Every other kind needs AppDelegate.instance to be set.
     */
    public MockDelegate(int initKind) {
        this.kind = initKind;

        switch (initKind) {
            case 7:
                this.target = new ModelCache(5);
                break;
            case 8:
                this.target = ByteBuffer.allocate(8);
                break;
            case 11:
                break;
            default:
                this.target = AppDelegate.instance.getActivityCallback();
                break;
        }
    }

    /**
     * Kinds whose target is an outside object, such as Resources for 6 or an activity for 18, must
     * use this constructor, because the other one sets target only for kinds 7 and 8 or from
     * AppDelegate.
     */
    public MockDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Deletes the favourite with this _id from fake.db off the main thread; onSuccess gets the row count. */
    public io.reactivex.disposables.Disposable deleteFavorite(final int id, io.reactivex.functions.Consumer onSuccess) {
        // The lazy database opening also happens inside the callable, so it runs on the io thread;
        // the count is 0 when no row has that _id.
        return io.reactivex.Observable.fromCallable(() -> getReadableDb().delete("favorites", "_id = ?", new String[]{String.valueOf(id)}))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, ThreadConstants.ON_ERROR_MISSING);
    }

    /** Sets the display name of the favourite with this _id off the main thread; onSuccess gets the row count. */
    public io.reactivex.disposables.Disposable renameFavorite(final int id, final String name, io.reactivex.functions.Consumer onSuccess) {
        return io.reactivex.Observable.fromCallable(() -> {
                    ContentValues values = new ContentValues();
                    values.put("display_name", name);
                    // A null name is stored as NULL; the count is 0 when no favourite has that
                    // _id.
                    return getReadableDb().update("favorites", values, "_id = ?", new String[]{String.valueOf(id)});
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, ThreadConstants.ON_ERROR_MISSING);
    }
}
