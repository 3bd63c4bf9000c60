/*
 * Picks which ad unit ID an ad object carries in slot 1 from remote targeting rules, attaches a
 * paid-event listener to whichever loaded ad handle type is passed, and, for the ad being loaded,
 * logs a load event and computes a retry delay. persistValue is static and changes only the
 * AdObject it is given. The instance methods read the variant set at construction and shared
 * singletons such as AdMobProvider.INSTANCE and AppDelegate.instance. Before slot 1 is replaced,
 * slot 100 takes the old ID, but only while slot 100 is still empty, so it keeps the first ID
 * across repeated swaps.
 */
package app.ads;

import ads.appopen.AppOpenAdHandle;
import ads.banner.BannerAdHandle;
import ads.core.BaseAdsProvider;
import ads.core.AppConfig;
import ads.core.AppDelegate;
import ads.core.BaseAdManager;
import ads.core.CooldownState;
import ads.core.LoadedAd;
import ads.interstitial.InterstitialAdHandle;
import ads.model.AdObject;
import ads.rewarded.RewardedAdHandle;
import ads.rewarded.RewardedInterstitialAdHandle;
import ads.targeting.AdRateTargeting;
import app.ads.provider.AdMobProvider;
import app.dialog.AdPaidEventListener;
import app.lookup.AppLookup;
import app.startup.TaskSupport;
import crypto.XorCipher;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The variant picks the branch in loadAdInternal and getLoadDelay: 0 logs load events and may take
 * its delay from AppLookup, while any other value skips logging and uses only the count table.
 */
public abstract class AdAdapterBase extends BaseAdManager {
    public final int variant;

    public AdAdapterBase(int variant) {
        this.variant = variant;
    }

    // Stores the chosen value in slot 1, keeping the previous one in slot 100
    public static void persistValue(Context context, AdObject adObject, String unitKey, String targetingKey) {
        // The three checks choose the path. When all three are true, the split rule list is
        // indexed by a per-ad match. When the key is excluded and has no valid entries,
        // getValidValue is used whether or not the unit is allowed. Every other combination leaves
        // the object unchanged.
        boolean isAllowed = AdRateTargeting.isAllowed(unitKey);
        boolean isExcluded = AdRateTargeting.isExcluded(targetingKey);
        boolean hasValidEntries = AdRateTargeting.hasValidEntries(targetingKey);
        if (isAllowed && isExcluded && hasValidEntries) {
            String unitId = "";
            try {
                String rules = AdRateTargeting.resolveValue(targetingKey);
                if (!TextUtils.isEmpty(rules)) {
                    // The rule string is split on a delimiter returned by XorCipher.xorDecode, and
                    // the index from findMatchingIndex picks one entry.
                    String[] values = rules.trim().split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    if (values.length != 0) {
                        int index = AdRateTargeting.findMatchingIndex(context, adObject, unitKey);
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        // An index outside the list falls back to the first entry: with two
                        // values, an index of 3 or -1 both use values[0]. An entry is kept only if
                        // matchesPattern accepts it; otherwise unitId stays empty and the object
                        // is not changed.
                        if (index < 0 || index >= values.length) {
                            if (values.length > 0) {
                                String first = values[0].trim();
                                if (AdRateTargeting.matchesPattern(first)) {
                                    unitId = first;
                                }
                            }
                        } else {
                            String matched = values[index].trim();
                            if (AdRateTargeting.matchesPattern(matched)) {
                                unitId = matched;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
            if (!TextUtils.isEmpty(unitId)) {
                // Slot 100 takes the current slot-1 ID only while it is empty, so after two swaps
                // it still holds the ID from before the first one.
                if (TextUtils.isEmpty(adObject.getAdUnitId(100))) {
                    adObject.setAdUnitId(100, adObject.getAdUnitId(1));
                }
                adObject.setAdUnitId(1, unitId);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        } else if (!isAllowed || !isExcluded || hasValidEntries) {
            if (!isAllowed && isExcluded && !hasValidEntries) {
                String validValue = AdRateTargeting.getValidValue(targetingKey);
                if (!TextUtils.isEmpty(validValue)) {
                    if (TextUtils.isEmpty(adObject.getAdUnitId(100))) {
                        adObject.setAdUnitId(100, adObject.getAdUnitId(1));
                    }
                    adObject.setAdUnitId(1, validValue);
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                } else {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                }
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        } else {
            // Reached only when the unit is allowed and excluded but has no valid entries. Slot 1
            // is swapped only if getValidValue returns a non-empty value.
            String validValue2 = AdRateTargeting.getValidValue(targetingKey);
            if (!TextUtils.isEmpty(validValue2)) {
                if (TextUtils.isEmpty(adObject.getAdUnitId(100))) {
                    adObject.setAdUnitId(100, adObject.getAdUnitId(1));
                }
                adObject.setAdUnitId(1, validValue2);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        }
    }

    private final void restoreState(Context context, AdObject adObject, String unitKey, String targetingKey) {
    }

    /**
     * Builds one AdPaidEventListener for this manager, context, ad and placement, and sets it on
     * the underlying ad or AdView according to the handle's concrete type. A null ad returns at
     * once, and a handle of any other type gets no listener.
     */
    public void attachPaidEventListener(Context context, LoadedAd loadedAd, String placement) {
        if (loadedAd == null) {
            return;
        }
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        AdPaidEventListener paidEventListener = new AdPaidEventListener(this, context, loadedAd, placement, 1);
        try {
            if (loadedAd instanceof InterstitialAdHandle) {
                ((InterstitialAdHandle) loadedAd).ad.setOnPaidEventListener(paidEventListener);
            } else if (loadedAd instanceof AppOpenAdHandle) {
                ((AppOpenAdHandle) loadedAd).ad.setOnPaidEventListener(paidEventListener);
            } else if (loadedAd instanceof RewardedAdHandle) {
                ((RewardedAdHandle) loadedAd).ad.setOnPaidEventListener(paidEventListener);
            } else if (loadedAd instanceof RewardedInterstitialAdHandle) {
                ((RewardedInterstitialAdHandle) loadedAd).ad.setOnPaidEventListener(paidEventListener);
            } else if (loadedAd instanceof BannerAdHandle) {
                ((BannerAdHandle) loadedAd).adView.setOnPaidEventListener(paidEventListener);
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // Decodes the obfuscated error message
            byte[] message = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < message.length) {
                if (j >= 8) {
                    j = 0;
                }
                message[i] ^= key[j];
                i++;
                j++;
            }
            new String(message, StandardCharsets.UTF_8);
            // The exception is swallowed after its message is read, so a failure to attach the
            // listener never reaches the caller.
            e.getMessage();
        }
    }

    /**
     * Only variant 0 does anything. When the AdMob provider is ready and the context, ad object,
     * ad unit ID, slot-1 ID and type are all present, it logs an event with the requested ad unit
     * ID, the tail of the slot-1 ID and the type. If any value is missing, nothing is logged.
     */
    @Override
    public final void loadAdInternal(Context context, AdObject adObject, String adUnitId, String type) {
        switch (this.variant) {
            case 0:
                AdMobProvider adMobProvider = AdMobProvider.INSTANCE;
                if (adMobProvider.ready.get() && context != null && adObject != null && !TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(adObject.getAdUnitId(1)) && !TextUtils.isEmpty(type)) {
                    HashMap params = new HashMap();
                    params.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), adUnitId);
                    String slot = adObject.getAdUnitId(1);
                    // Slot-1 IDs longer than five characters are cut to their last five, so a
                    // 12-character ID keeps characters 7 to 11; shorter IDs are logged whole.
                    if (slot.length() > 5) {
                        slot = slot.substring(slot.length() - 5);
                    }
                    params.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), slot);
                    params.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), type);
                    AdEventLogger.getInstance();
                    AdEventLogger.logEvent(context, XorCipher.xorDecode(new byte[]{}, new byte[]{}), params);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns a delay in milliseconds based on the slot-1 cooldown count. A null config throws
     * NullPointerException in both branches.
     */
    @Override
    public final long getLoadDelay(AdObject adObject) {
        int count;
        AppDelegate delegate;
        switch (this.variant) {
            case 0: {
                delegate = AppDelegate.instance;
                AppConfig config = delegate.getConfig();
                if (config != null) {
                    String key = config.getKey();
                    // Variant 0 first asks TaskSupport whether the config key is registered; if it
                    // is, AppLookup's delay for that key is used instead of the count table.
                    if (TaskSupport.isKeyRegistered(key)) {
                        return AppLookup.getInstance().getDelay(key);
                    }
                    // A null cooldown state counts as zero. Counts map to delays in steps: 30 or
                    // less gives 1000, 31 to 60 gives 2000, 61 to 90 gives 8000, 91 to 120 gives
                    // 32000, and anything above 120 gives 128000. A count of 75, for example,
                    // returns 8000.
                    CooldownState state = adObject.getCooldownState(1);
                    if (state != null) {
                        count = state.count;
                    } else {
                        count = 0;
                    }
                    if (count <= 0) {
                        return 1000;
                    }
                    if (count <= 30) {
                        return 1000;
                    }
                    if (count <= 60) {
                        return 2000;
                    }
                    if (count <= 90) {
                        return 8000;
                    }
                    if (count <= 120) {
                        return 32000;
                    }
                    return 128000;
                }
                // Decodes the obfuscated error message
                byte[] message = {};
                byte[] cipherKey = {};
                int index = 0;
                int keyIndex = 0;
                while (index < message.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    message[index] ^= cipherKey[keyIndex];
                    index++;
                    keyIndex++;
                }
                throw new NullPointerException(new String(message, StandardCharsets.UTF_8));
            }
            default: {
                // Other variants skip the registered-key lookup and apply the same count table
                // directly.
                delegate = AppDelegate.instance;
                if (delegate.getConfig() != null) {
                    CooldownState state = adObject.getCooldownState(1);
                    if (state != null) {
                        count = state.count;
                    } else {
                        count = 0;
                    }
                    if (count <= 0) {
                        return 1000;
                    }
                    if (count <= 30) {
                        return 1000;
                    }
                    if (count <= 60) {
                        return 2000;
                    }
                    if (count <= 90) {
                        return 8000;
                    }
                    if (count <= 120) {
                        return 32000;
                    }
                    return 128000;
                }
                // Decodes the obfuscated error message
                byte[] message = {};
                byte[] cipherKey = {};
                int index = 0;
                int keyIndex = 0;
                while (index < message.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    message[index] ^= cipherKey[keyIndex];
                    index++;
                    keyIndex++;
                }
                throw new NullPointerException(new String(message, StandardCharsets.UTF_8));
            }
        }
    }
}
