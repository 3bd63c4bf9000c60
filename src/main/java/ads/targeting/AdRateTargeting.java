package ads.targeting;

import app.ads.ListLoader;

import ads.model.AdObject;

import ads.core.ValueRange;
import ads.core.ConfigKeys;

import app.config.RemoteConfigHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.startup.TaskSupport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.ads.provider.AdMobProvider;

import crypto.XorCipher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.support.AppUtils;

public abstract class AdRateTargeting {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    public static boolean isAllowed(String key) {
        try {
            if (!TaskSupport.isKeyRegistered(key)) return false;
            
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value)) return false;
            
            value = value.trim().toLowerCase(Locale.getDefault());
            byte[] checkBytes = {};
            byte[] checkKey = {};
            for (int i = 0, k = 0; i < checkBytes.length; i++, k++) {
                if (k >= checkKey.length) k = 0;
                checkBytes[i] ^= checkKey[k];
            }
            String check_value = new String(checkBytes, StandardCharsets.UTF_8);
            if (value.equals(check_value)) return false;
            
            return true;
        } catch (Exception e) { return false; }
    }

    public static boolean isExcluded(String key) {
        try {
            if (!TaskSupport.isKeyRegistered(key)) return false;
            
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value)) return false;
            
            value = value.trim().toLowerCase(Locale.getDefault());
            byte[] checkBytes = {};
            byte[] checkKey = {};
            for (int i = 0, k = 0; i < checkBytes.length; i++, k++) {
                if (k >= checkKey.length) k = 0;
                checkBytes[i] ^= checkKey[k];
            }
            String check_value = new String(checkBytes, StandardCharsets.UTF_8);
            if (value.equals(check_value)) return false;
            
            return true;
        } catch (Exception e) { return false; }
    }

    public static boolean matchesPattern(String value) {
        if (value == null || TextUtils.isEmpty(value)) return false;
        byte[] patternBytes = {};
        byte[] patternKey = {};
        for (int i = 0, k = 0; i < patternBytes.length; i++, k++) {
            if (k >= patternKey.length) k = 0;
            patternBytes[i] ^= patternKey[k];
        }
        Pattern pattern = Pattern.compile(new String(patternBytes, StandardCharsets.UTF_8));
        return pattern.matcher(value).matches();
    }

    public static AdManagerAdRequest.Builder buildAdRequest(Context cxt, String adUnitId, String keyA, String keyC) {
        AdManagerAdRequest.Builder request = new AdManagerAdRequest.Builder();
        boolean a = isAllowed(keyA);
        boolean c = isExcluded(keyC);
        boolean b = hasValidEntries(keyC);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});

        if (a && c && b) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        } else if (a && c && !b) {
            String matchedIdx = findCachedValue(cxt, adUnitId, keyA);
            if (!TextUtils.isEmpty(matchedIdx)) {
                request.addCustomTargeting(XorCipher.xorDecode(new byte[]{}, new byte[]{}), matchedIdx);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            }
        } else if (a && !c) {
            String matchedIdx = findCachedValue(cxt, adUnitId, keyA);
            if (!TextUtils.isEmpty(matchedIdx)) {
                request.addCustomTargeting(XorCipher.xorDecode(new byte[]{}, new byte[]{}), matchedIdx);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            }
        } else if (!a && c && !b) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        } else {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        }
    }



    public static void storeAllValues(MyApplication cxt) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});

        String keyA = ConfigKeys.keyA;
        if (TaskSupport.isKeyRegistered(keyA)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyA, resolveValue(keyA));
        }

        String keyB = ConfigKeys.keyB;
        if (TaskSupport.isKeyRegistered(keyB)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyB, resolveValue(keyB));
        }

        String keyC = ConfigKeys.keyC;
        if (TaskSupport.isKeyRegistered(keyC)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyC, resolveValue(keyC));
        }

        String keyD = ConfigKeys.keyD;
        if (TaskSupport.isKeyRegistered(keyD)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyD, resolveValue(keyD));
        }

        String keyE = ConfigKeys.keyE;
        if (TaskSupport.isKeyRegistered(keyE)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyE, resolveValue(keyE));
        }

        String keyF = ConfigKeys.keyF;
        if (TaskSupport.isKeyRegistered(keyF)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyF, resolveValue(keyF));
        }

        String keyG = ConfigKeys.keyG;
        if (TaskSupport.isKeyRegistered(keyG)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyG, resolveValue(keyG));
        }

        String keyH = ConfigKeys.keyH;
        if (TaskSupport.isKeyRegistered(keyH)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyH, resolveValue(keyH));
        }

        String keyI = ConfigKeys.keyI;
        if (TaskSupport.isKeyRegistered(keyI)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyI, resolveValue(keyI));
        }

        String keyJ = ConfigKeys.keyJ;
        if (TaskSupport.isKeyRegistered(keyJ)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyJ, resolveValue(keyJ));
        }

        String keyK = ConfigKeys.keyK;
        if (TaskSupport.isKeyRegistered(keyK)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String v = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(cxt, v + keyK, resolveValue(keyK));
        }

        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    public static String getValidValue(String key) {
        try {
            if (!TaskSupport.isKeyRegistered(key)) return "";
            
            String value = resolveValue(key).trim();
            if (matchesPattern(value)) return value;
        } catch (Exception e) {
            byte[] messageBytes = {};
            byte[] messageKey = {};
            for (int i = 0, k = 0; i < messageBytes.length; i++, k++) {
                if (k >= messageKey.length) k = 0;
                messageBytes[i] ^= messageKey[k];
            }
            new String(messageBytes, StandardCharsets.UTF_8);
            e.getMessage();
        }
        return "";
    }

    public static String resolveValue(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }





    public static String findCachedValue(Context cxt, String adUnitId, String keyC) {
        String matchedIdx = "";
        String top = XorCipher.xorDecode(new byte[]{}, new byte[]{});

        String storedValue = AppUtils.getStringPref(cxt, top + keyC);
        float a_rate = getRecentAverage(cxt, keyC);
        if (a_rate == 0) return storedValue;

        String values_1 = (RemoteConfigHelper.fetchState != 1)
                ? AppUtils.getStringPref(cxt, XorCipher.xorDecode(new byte[]{}, new byte[]{}) + keyC)
                : TaskSupport.isKeyRegistered(keyC) ? resolveValue(keyC) : "";

        if (values_1 == null || TextUtils.isEmpty(values_1.trim())) return matchedIdx;

        ArrayList<ValueRange> ranges_1 = parseRules(cxt, adUnitId, values_1, keyC);

        for (ValueRange r : ranges_1) {
            boolean inRange;
            try {
                inRange = isInRange(a_rate, r);
            } catch (Exception e) {
                reportEvent(cxt, adUnitId, keyC);
                inRange = false;
            }
            if (inRange) {
                byte[] separator = {23};
                XorCipher.xorDecode(separator, new byte[]{});
                matchedIdx = r.min + new String(separator, StandardCharsets.UTF_8) + r.max;
                AppUtils.putStringPref(cxt, top + keyC, matchedIdx);
                return matchedIdx;
            }
        }
        return matchedIdx;
    }


    public static HashMap<Long, Float> parseTimedValues(String input) {
        HashMap<Long, Float> timedValues = new HashMap<>();

        if (TextUtils.isEmpty(input)) return timedValues;

        String[] entries = input.split(" ");
        for (String entry : entries) {
            if (TextUtils.isEmpty(entry.trim())) continue;

            String[] parts = entry.split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            if (parts.length == 2) {
                if (TextUtils.isEmpty(parts[0].trim()) || TextUtils.isEmpty(parts[1].trim())) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    continue;
                }

                try {
                    long timestamp = Long.parseLong(parts[0]);
                    float value = Float.parseFloat(parts[1]);
                    timedValues.put(timestamp, value);
                } catch (Exception e) {
                    byte[] errBytes = {};
                    byte[] errKey = {};
                    for (int i = 0, k = 0; i < errBytes.length; i++, k++) {
                        if (k >= 8) k = 0;
                        errBytes[i] ^= errKey[k];
                    }
                    new String(errBytes, StandardCharsets.UTF_8);
                }
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
        }

        return timedValues;
    }

    public static ArrayList<ValueRange> parseRules(Context cxt, String adUnitId, String input, String keyC) {
        if (TextUtils.isEmpty(input) || input.trim().toLowerCase(Locale.getDefault()).equals(XorCipher.xorDecode(new byte[]{}, new byte[]{}))) {
            return new ArrayList<>();
        }

        String[] perfect_idx = input.split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        ArrayList<ValueRange> ranges = new ArrayList<>();

        try {
            for (String pl : perfect_idx) {
                String trimmedPl = pl.trim();
                if (TextUtils.isEmpty(trimmedPl)) {
                    byte[] elementBytes = {};
                    byte[] elementKey = {};
                    for (int i = 0, k = 0; i < elementBytes.length; i++, k++) {
                        if (k >= 8) k = 0;
                        elementBytes[i] ^= elementKey[k];
                    }
                    new String(elementBytes, StandardCharsets.UTF_8);
                } else {
                    String[] minMax = trimmedPl.split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    if (minMax.length == 2) {
                        String minStr = minMax[0].trim();
                        String maxStr = minMax[1].trim();

                        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
                            XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            reportEvent(cxt, adUnitId, keyC);
                        } else {
                            ValueRange range = new ValueRange();
                            range.min = minStr;
                            range.max = maxStr;
                            ranges.add(range);
                        }
                    } else {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        reportEvent(cxt, adUnitId, keyC);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportEvent(cxt, adUnitId, keyC);
        }

        return ranges;
    }

    public static boolean isInRange(float a_rate, ValueRange range) {
        if (TextUtils.isEmpty(range.min) || TextUtils.isEmpty(range.max)) return false;

        try {
            float min = Float.parseFloat(range.min.trim().replace(XorCipher.xorDecode(new byte[]{}, new byte[]{}), XorCipher.xorDecode(new byte[]{}, new byte[]{})));
            float max;
            if (range.max.toLowerCase(Locale.getDefault()).equals(XorCipher.xorDecode(new byte[]{}, new byte[]{}))) {
                return min <= a_rate;
            }
            max = Float.parseFloat(range.max.trim().replace(XorCipher.xorDecode(new byte[]{}, new byte[]{}), XorCipher.xorDecode(new byte[]{}, new byte[]{})));
            return min <= a_rate && a_rate < max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int findMatchingIndex(Context cxt, AdObject adObj, String keyC) {
        float a_rate = getRecentAverage(cxt, keyC);
        if (a_rate <= 0) return -1;

        String values_1 = TaskSupport.isKeyRegistered(keyC) ? resolveValue(keyC) : "";
        if (TextUtils.isEmpty(values_1)) return -1;

        ArrayList<ValueRange> ranges_1 = parseRules(cxt, adObj.getAdUnitId(1), values_1, keyC);
        for (int i = 0; i < ranges_1.size(); i++) {
            if (isInRange(a_rate, ranges_1.get(i))) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return i;
            }
        }
        return -1;
    }

    // Averages the five highest values recorded within the last 30 minutes.
    public static float getRecentAverage(Context cxt, String keyC) {
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        for (int i = 0, k = 0; i < prefixBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            prefixBytes[i] ^= prefixKey[k];
        }
        String d = new String(prefixBytes, StandardCharsets.UTF_8);
        HashMap<Long, Float> timedValues = parseTimedValues(AppUtils.getStringPref(cxt, d + keyC));
        ArrayList<Float> recentValues = new ArrayList<>();

        for (Map.Entry<Long, Float> entry : timedValues.entrySet()) {
            if (System.currentTimeMillis() - entry.getKey() < 1800000L) {
                recentValues.add(entry.getValue());
            }
        }

        if (recentValues.isEmpty()) return 0;

        Collections.sort(recentValues, Collections.reverseOrder());
        if (recentValues.size() > 5) {
            recentValues = new ArrayList<>(recentValues.subList(0, 5));
        }

        float sum = 0;
        for (float val : recentValues) sum += val;

        float average = sum / recentValues.size();
        return average;
    }

    public static void reportEvent(Context cxt, String adUnitId, String keyC) {
        if (!AdMobProvider.INSTANCE.ready.get()) return;
        if (cxt == null || adUnitId == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(keyC)) return;

        HashMap<String, String> event_data = new HashMap<>();
        String value = adUnitId.length() > 5 ? adUnitId.substring(adUnitId.length() - 5) : adUnitId;

        String t = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String a = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String c = XorCipher.xorDecode(new byte[]{}, new byte[]{}) + keyC;

        event_data.put(t, value);
        event_data.put(a, c);

        String eventName = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        ListLoader.getInstance().load(cxt, eventName, event_data);

    }

    public static boolean hasValidEntries(String key) {
        boolean hasValidEntry = false;
        try {
            if (!TaskSupport.isKeyRegistered(key)) return false;
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value)) return false;

            value = value.trim();
            byte[] separatorBytes = {93};
            byte[] separatorKey = {};
            for (int i = 0, k = 0; i < separatorBytes.length && separatorKey.length > 0; i++, k++) {
                if (k >= separatorKey.length) k = 0;
                separatorBytes[i] ^= separatorKey[k];
            }
            String[] entries = value.split(new String(separatorBytes, StandardCharsets.UTF_8));
            if (entries.length <= 1) return false;

            int validCount = 0;
            for (String entry : entries) {
                if (!TextUtils.isEmpty(entry.trim()) && matchesPattern(entry.trim())) {
                    validCount++;
                }
            }
            hasValidEntry = validCount > 0;

            return hasValidEntry;
        } catch (Exception e) { return false; }
    }

    public static void storeValue(String key, MyApplication a) {
        String value = resolveValue(key).trim();
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        for (int i = 0, k = 0; i < prefixBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            prefixBytes[i] ^= prefixKey[k];
        }
        String pref_key = new String(prefixBytes, StandardCharsets.UTF_8);
        AppUtils.putStringPref(a, pref_key + key, value);
    }

    public static void applyDefaults(MyApplication a) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        storeValue(ConfigKeys.keyL, a);
        storeValue(ConfigKeys.keyM, a);
        storeValue(ConfigKeys.keyN, a);
        storeValue(ConfigKeys.keyO, a);
        storeValue(ConfigKeys.keyP, a);
        storeValue(ConfigKeys.keyQ, a);
        storeValue(ConfigKeys.keyR, a);
        storeValue(ConfigKeys.keyS, a);
        storeValue(ConfigKeys.keyT, a);
        storeValue(ConfigKeys.keyU, a);
        storeValue(ConfigKeys.keyV, a);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }
}
