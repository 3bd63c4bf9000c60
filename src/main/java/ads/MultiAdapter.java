/*
 * Routes callbacks from Vungle, IronSource, RxJava, the map style picker, Glide buffer rewinding
 * and the ad presenter through one object. Nearly every interface method reaches its work by
 * casting target and forwarding to it, so one instance answers only the methods whose cast matches
 * what it holds. The presenter methods forward to a non-null AdPresenter target and otherwise
 * report failure back through a TaggedDelegate. Several callbacks have empty bodies and do
 * nothing. getInstance lazily builds one shared type-0 instance for the whole process.
 */
package ads;

import com.bumptech.glide.load.data.DataRewinder;

import ads.model.AdObject;

import permission.PermissionCallback;

import ads.core.AdRequest;
import ads.core.AppDelegate;
import ads.core.EventListener;
import ads.core.RequestHandler;
import ads.core.ShowListener;

import delegate.CompletionListener;
import adapter.TaggedDelegate;

import config.ConfigItem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;

import app.mock.core.MockDelegate;
import app.mock.core.ResultListener;
import app.callbacks.MultiCallback;
import enums.EnumValues;
import app.support.AppUtils;
import entity.HistoryEntry;
import app.callbacks2.JoystickClickListener;
import recycler.MapStyle;
import app.map.IndexedCallback;
import io.reactivex.ObservableOnSubscribe;
import screen.ScreenState;
import io.reactivex.ObservableEmitter;

import vungle.VungleAd;
import vungle.VungleAdError;
import vungle.VungleAdListener;

import com.google.ads.mediation.ironsource.IronSourceMediationAdapter;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.MainUiRunnable;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * One class serves many roles: type picks the branch in the constructor and subscribe, and target
 * must be whatever type the called method casts it to.
 */
public final class MultiAdapter implements AdPresenter, InitListener, CompletionListener, DataRewinder, ObservableOnSubscribe, IndexedCallback, ShowListener, VungleAdListener {
    /**
     * Double-checked locking in getInstance relies on volatile so another thread that sees a
     * non-null instance also sees its fields set.
     */
    public static volatile MultiAdapter instance;


    public final int type;
    /**
     * Fixed after construction; with the two-argument constructor it may be null, which the
     * presenter methods test before forwarding.
     */
    public final Object target;

    public MultiAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public MultiAdapter(int type) {
        this.type = type;
        switch (type) {
            case 7:
                // Type 7 starts from a new empty ArrayList instead of the presenter.
                target = new ArrayList();
                break;
            default:
                // Every other type takes the presenter from AppDelegate.instance, which must
                // already be set or this throws NullPointerException; the presenter it returns may
                // itself be null.
                target = AppDelegate.instance.getPresenter();
                break;
        }
    }

    /**
     * Builds the shared instance with type 0 on first call; the second null check inside the lock
     * stops two threads that both saw null from each building one.
     */
    public static MultiAdapter getInstance() {
        if (instance == null) {
            synchronized (MultiAdapter.class) {
                if (instance == null) {
                    instance = new MultiAdapter(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public Object rewindAndGet() {
        // Resets the target buffer's position to 0 so the next reader starts at the first byte;
        // limit and contents are untouched, and the Buffer cast binds to Buffer.position(int) so
        // the call still links on older runtimes when compiled against a newer JDK.
        ByteBuffer byteBuffer = (ByteBuffer) target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public void clearPendingState() {
        ScreenState screenState = (ScreenState) target;
        PermissionCallback permissionCallback = screenState.owner.permissionCallback;
    }

    @Override
    public void onFailed(ConfigItem configItem) {
    }


    /**
     * Assumes the handler is a ResultListener and gives it a new type-3 MultiCallback; any other
     * RequestHandler throws ClassCastException.
     */
    @Override
    public void attach(RequestHandler listener) {
        ((ResultListener) listener).setListener(new MultiCallback(3));
    }


    @Override
    public void requestConsent(Activity activity, String key, TaggedDelegate taggedDelegate) {
        // With a presenter as target the request goes through unchanged and nothing below runs.
        AdPresenter adPresenter = (AdPresenter) target;
        if (adPresenter != null) {
            adPresenter.requestConsent(activity, key, taggedDelegate);
            return;
        }
        byte[] bytes = {-37, -20, -34, -103, 35, -2, 113, -80, -46, -24, -10, -103, 54, -4, 102, -125, -106, -52, -28,
                -41, 57, -18, 111, -99};
        byte[] keyBytes = {-74, -91, -105, -9, 87, -101, 3, -15};
        int length = bytes.length;
        int keyLength = keyBytes.length;
        // keyIndex restarts at 0 whenever it reaches the key length, so the 8 key bytes repeat
        // across the 24 data bytes, three times each.
        for (int i = 0, keyIndex = 0; i < length; i++, keyIndex++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ keyBytes[keyIndex]);
        }
        new String(bytes, StandardCharsets.UTF_8);
        // Without a presenter the caller still hears back: a blank ConfigItem as the failure
        // first, then onFinished(false).
        taggedDelegate.onFailed(new ConfigItem());
        taggedDelegate.onFinished(false);
    }


    @Override
    public void showDialogAd(Activity activity, String key, Dialog dialog, long delay, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag, AdShowHandler handler) {
        // Forwarding ignores the caller's delay, values and flags and passes 1000, 1, 1, true and
        // false; only activity, key, dialog and handler go through as given.
        AdPresenter adPresenter = (AdPresenter) this.target;
        if (adPresenter != null) {
            adPresenter.showDialogAd(activity, key, dialog, 1000L, 1, 1, true, false, handler);
            return;
        }
        byte[] bytes = {13, 99, -2, 78, 123, -60, -87, -1, 4, 103, -42, 78, 110, -58, -66, -52, 64, 67, -60, 0, 97,
                -44, -73, -46};
        byte[] keyBytes = {96, 42, -73, 32, 15, -95, -37, -66};
        // index % keyBytes.length cycles the 8-byte key the same way as in requestConsent: data
        // byte 10 takes key byte 2.
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ keyBytes[index % keyBytes.length]);
        }
        new String(bytes, StandardCharsets.UTF_8);
        ConfigItem item = new ConfigItem();
        // The fallback casts the show handler to TaggedDelegate, so a handler that is not one
        // throws ClassCastException before any failure is reported.
        TaggedDelegate delegate = (TaggedDelegate) handler;
        delegate.onFailed(item);
        delegate.onFinished(false);
    }


    @Override
    public void subscribe(ObservableEmitter callback) {
        switch (type) {
            case 9:
                int startCounting;
                boolean active = MainActivity.sAppVisible;
                MainActivity mainActivity = (MainActivity) target;
                // Both preferences are read on the subscribing thread, the flag from the
                // SharedPreferences file named after the package with false when absent, and only
                // then handed to the UI thread.
                startCounting = AppUtils.getIntPref(mainActivity.mActivity, 0, "start counting");
                boolean closeMainVip = mainActivity.mActivity.getSharedPreferences(mainActivity.mActivity.getPackageName(), 0).getBoolean("close main vip", false);
                // This branch emits nothing to callback; the work continues in MainUiRunnable,
                // which receives this adapter and both values.
                mainActivity.runOnUiThread(new MainUiRunnable(this, startCounting, closeMainVip));
                return;
            default:
                // Any type other than 9 treats target as a HistoryActivity.
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                // Database and DAO are created lazily and cached on the activity so later
                // subscriptions reuse them; the database must come first because the DAO is taken
                // from it.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.mActivity);
                }
                if (historyActivity.locationDao == null) {
                    historyActivity.locationDao = historyActivity.database.locationDao();
                }
                List locations = new ArrayList();
                // Each row becomes a LocationBean of latitude, longitude and address; an empty table
                // still delivers an empty list.
                for (HistoryEntry entry : (ArrayList<HistoryEntry>) historyActivity.locationDao.getAll()) {
                    locations.add(new LocationBean(entry.latitude, entry.longitude, entry.address));
                }
                // The whole list is emitted as one onNext; this method calls no onComplete.
                callback.onNext(locations);
                return;
        }
    }


    @Override
    public void onAdClicked() {

    }


    @Override
    public void onAdClosed() {

    }


    @Override
    public void onAdEnd(VungleAd ad) {

    }


    @Override
    public void onAdFailedToLoad(VungleAd ad, VungleAdError error) {
        // Converts the Vungle error to an AdError, then forwards onAdFailedToLoad with the adapter
        // as source only when VungleInterstitialAdapter.j returns non-null; otherwise the failure
        // goes nowhere.
        AdError adError = VungleMediationAdapter.getAdError(error);
        adError.toString();
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }


    @Override
    public void onAdFailedToPlay(VungleAd ad, VungleAdError error) {
        VungleMediationAdapter.getAdError(error).toString();
    }


    @Override
    public void onAdImpression() {

    }


    @Override
    public void onAdLeftApplication(VungleAd ad) {
        // Same null-guarded forwarding as onAdFailedToLoad, passing only the adapter.
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }


    @Override
    public void onAdLoaded(VungleAd ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }


    @Override
    public void onAdStart(VungleAd ad) {

    }


    /**
     * Only the IronSource error message string reaches the initialization callback; the error
     * object itself is not passed on.
     */
    @Override
    public void onInitFailed(IronSourceError ironSourceError) {
        ((InitializationCompleteCallback) target).onInitializationFailed(ironSourceError.getErrorMessage());
    }


    @Override
    public void onInitSuccess() {
        // The set(true) comes before the success callback, so anything that callback triggers
        // already sees it.
        IronSourceMediationAdapter.a.set(true);
        ((InitializationCompleteCallback) target).onInitializationSucceeded();
    }

    @Override
    public void onResult(int index, Object item) {
        // The chosen mode comes from index, not item: index 2 stores EnumValues.values(4)[2] on
        // the activity and, with a map present, calls applyMode(2).
        MapStyle style = (MapStyle) item;
        JoystickClickListener joystickClickListener = (JoystickClickListener) target;
        JoystickActivity joystickActivity = joystickClickListener.activity;
        // index picks one of EnumValues.values(4) and must be in range; selectedMode always changes, but
        // applyMode runs only with a controller.
        joystickActivity.mapStyle = EnumValues.values(4)[index];
        if (joystickActivity.googleMap != null) {
            joystickClickListener.activity.applyMode(index);
        }
    }


    @Override
    public void onAdClicked(VungleAd ad) {
        // A click is reported twice to the same non-null result, first as clicked and then as
        // opened.
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }


    @Override
    public void onAdImpression(VungleAd ad) {

    }


    @Override
    public void load(Context context, AdObject adObject, EventListener listener) {
        throw null;
    }


    @Override
    public void loadRequest(Context context, AdRequest request, EventListener listener) {
        throw null;
    }

    /**
     * Casts target to MockDelegate and forwards the flag unchanged; a target of any other type
     * throws ClassCastException.
     */
    @Override
    public void onFinished(boolean finished) {
        ((MockDelegate) target).onFinished(finished);
    }

    // The show's other callbacks; the end of the show comes through onFinished.
    @Override
    public void onFailed(ads.core.AdResult result) {
    }

    @Override
    public void onLoaded(ConfigItem item) {
    }

    @Override
    public void onShown() {
    }
}
