/*
 * Loads and shows one AdMob rewarded ad at a time. request keeps the loaded ad in the shared ad
 * field, isLoaded reports whether one is waiting, and present takes it out and shows it. Each
 * full-screen event is passed on to the AdCallbackWrapper. Every show ends with onShowResult: on
 * dismissal it passes the wrapper's rewarded field, and on a failed show it passes false. present
 * may be called only while isLoaded is true, because it uses the stored ad without a null check.
 */
package admobrewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adapter.RewardInfo;
import ads.core.LoadListener;
import app.callbacks2.AdCallbackWrapper;
import config.ConfigItem;
import rewarded.RewardedAdManager;

/**
 * The AdMob rewarded ad.
 */
public final class AdMobRewarded extends RewardedAdManager {
    /**
     * The one instance every caller shares, so the ad field below is shared too.
     */
    public static final AdMobRewarded INSTANCE = new AdMobRewarded();
    /**
     * Holds the ad between a successful load and the next present; a later load replaces an ad
     * that was never shown.
     */
    public RewardedAd ad;

    @Override
    public int network() {
        return 1;
    }

    @Override
    public boolean isLoaded() {
        // True from onAdLoaded until present clears the field.
        return ad != null;
    }

    @Override
    public void request(Context context, String unitId, final LoadListener listener) {
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                ad = rewardedAd;
                listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The SDK code and message go into a ConfigItem; the ad field is left as it was,
                // so an earlier loaded ad can still be shown.
                listener.onLoadFailed(new ConfigItem(error.getCode(), error.getMessage()));
            }
        });
    }

    @Override
    public void present(Activity activity, final AdCallbackWrapper callback) {
        RewardedAd shown = ad;
        // The field is cleared before showing, so each loaded ad is shown at most once and a new
        // request is needed before the next present.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onShowStart();
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                // onAdClosed comes first, then the result, which takes the wrapper's rewarded
                // field as it stands when the ad is dismissed.
                callback.onShowResult(callback.rewarded);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onShowFailed(new ads.core.AdError(error.getCode(), error.getMessage()));
                // A failed show still ends with a result, so whoever waits on the show always gets
                // an answer.
                callback.onShowResult(false);
            }
        });
        // The reward arrives through this listener given to show, not through the full-screen
        // callback set above.
        shown.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The reward's amount and type are copied into a RewardInfo before the callback
                // gets them.
                callback.onRewarded(new RewardInfo(rewardItem.getAmount(), rewardItem.getType()));
            }
        });
    }
}
