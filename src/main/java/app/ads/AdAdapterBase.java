package app.ads;

import ads.appopen.AppOpenAdHandle;
import ads.banner.BannerAdHandle;
import ads.core.AdConfig;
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

public abstract class AdAdapterBase extends BaseAdManager {
    public final int variant;

    public AdAdapterBase(int i) {
        this.variant = i;
    }

    // Stores the chosen value in slot 1, keeping the previous one in slot 100
    public static void persistValue(Context context, AdObject adObject, String str, String str2) {
        boolean isAllowed = AdRateTargeting.isAllowed(str);
        boolean isExcluded = AdRateTargeting.isExcluded(str2);
        boolean hasValidEntries = AdRateTargeting.hasValidEntries(str2);
        if (isAllowed && isExcluded && hasValidEntries) {
            String str3 = "";
            try {
                String resolveValue = AdRateTargeting.resolveValue(str2);
                if (!TextUtils.isEmpty(resolveValue)) {
                    String[] split = resolveValue.trim().split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    if (split.length != 0) {
                        int findMatchingIndex = AdRateTargeting.findMatchingIndex(context, adObject, str);
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        if (findMatchingIndex < 0 || findMatchingIndex >= split.length) {
                            if (split.length > 0) {
                                String trim = split[0].trim();
                                if (AdRateTargeting.matchesPattern(trim)) {
                                    str3 = trim;
                                }
                            }
                        } else {
                            String trim2 = split[findMatchingIndex].trim();
                            if (AdRateTargeting.matchesPattern(trim2)) {
                                str3 = trim2;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
            if (!TextUtils.isEmpty(str3)) {
                if (TextUtils.isEmpty(adObject.getSlot(100))) {
                    adObject.setSlot(100, adObject.getSlot(1));
                }
                adObject.setSlot(1, str3);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        } else if (!isAllowed || !isExcluded || hasValidEntries) {
            if (!isAllowed && isExcluded && !hasValidEntries) {
                String validValue = AdRateTargeting.getValidValue(str2);
                if (!TextUtils.isEmpty(validValue)) {
                    if (TextUtils.isEmpty(adObject.getSlot(100))) {
                        adObject.setSlot(100, adObject.getSlot(1));
                    }
                    adObject.setSlot(1, validValue);
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                } else {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                }
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        } else {
            String validValue2 = AdRateTargeting.getValidValue(str2);
            if (!TextUtils.isEmpty(validValue2)) {
                if (TextUtils.isEmpty(adObject.getSlot(100))) {
                    adObject.setSlot(100, adObject.getSlot(1));
                }
                adObject.setSlot(1, validValue2);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        }
    }

    private final void restoreState(Context context, AdObject adObject, String str, String str2) {
    }

    public void attachPaidEventListener(Context context, LoadedAd rVar, String str) {
        if (rVar == null) {
            return;
        }
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        AdPaidEventListener dialogTextBuilder = new AdPaidEventListener(this, context, rVar, str, 1);
        try {
            if (rVar instanceof InterstitialAdHandle) {
                ((InterstitialAdHandle) rVar).ad.setOnPaidEventListener(dialogTextBuilder);
            } else if (rVar instanceof AppOpenAdHandle) {
                ((AppOpenAdHandle) rVar).ad.setOnPaidEventListener(dialogTextBuilder);
            } else if (rVar instanceof RewardedAdHandle) {
                ((RewardedAdHandle) rVar).ad.setOnPaidEventListener(dialogTextBuilder);
            } else if (rVar instanceof RewardedInterstitialAdHandle) {
                ((RewardedInterstitialAdHandle) rVar).ad.setOnPaidEventListener(dialogTextBuilder);
            } else if (rVar instanceof BannerAdHandle) {
                ((BannerAdHandle) rVar).adView.setOnPaidEventListener(dialogTextBuilder);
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
            e.getMessage();
        }
    }

    @Override
    public final void loadAdInternal(Context context, AdObject adObject, String str, String str2) {
        switch (this.variant) {
            case 0:
                AdMobProvider adMobProvider = AdMobProvider.INSTANCE;
                if (adMobProvider.initialized.get() && context != null && adObject != null && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(adObject.getSlot(1)) && !TextUtils.isEmpty(str2)) {
                    HashMap hashMap = new HashMap();
                    hashMap.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), str);
                    String slot = adObject.getSlot(1);
                    if (slot.length() > 5) {
                        slot = slot.substring(slot.length() - 5);
                    }
                    hashMap.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), slot);
                    hashMap.put(XorCipher.xorDecode(new byte[]{}, new byte[]{}), str2);
                    ListLoader.getInstance();
                    ListLoader.load(context, XorCipher.xorDecode(new byte[]{}, new byte[]{}), hashMap);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final long getLoadDelay(AdObject adObject) {
        int i;
        AppDelegate instance;
        switch (this.variant) {
            case 0: {
                instance = AppDelegate.instance;
                AppConfig config = instance.getConfig();
                if (config != null) {
                    String key = config.getKey();
                    if (TaskSupport.isKeyRegistered(key)) {
                        return AppLookup.getInstance().getDelay(key);
                    }
                    CooldownState state = adObject.getEntry(1);
                    if (state != null) {
                        i = state.count;
                    } else {
                        i = 0;
                    }
                    if (i <= 0) {
                        return 1000;
                    }
                    if (i <= 30) {
                        return 1000;
                    }
                    if (i <= 60) {
                        return 2000;
                    }
                    if (i <= 90) {
                        return 8000;
                    }
                    if (i <= 120) {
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
                instance = AppDelegate.instance;
                if (instance.getConfig() != null) {
                    CooldownState state2 = adObject.getEntry(1);
                    if (state2 != null) {
                        i = state2.count;
                    } else {
                        i = 0;
                    }
                    if (i <= 0) {
                        return 1000;
                    }
                    if (i <= 30) {
                        return 1000;
                    }
                    if (i <= 60) {
                        return 2000;
                    }
                    if (i <= 90) {
                        return 8000;
                    }
                    if (i <= 120) {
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
