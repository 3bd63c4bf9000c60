/*
 * Decides which custom targeting, if any, goes on an Ad Manager ad request, using Firebase Remote
 * Config strings and timestamped numbers cached in shared preferences. buildAdRequest combines
 * three per-key checks (isAllowed, isExcluded, hasValidEntries). In two of its branches it calls
 * findCachedValue, which averages recent cached numbers through getRecentAverage, parses range
 * rules with parseRules and tests each range with isInRange. A matched range is written back to
 * preferences, so a later call that finds no recent numbers returns it. storeAllValues and
 * applyDefaults copy Remote Config strings into preferences under prefixed keys, and malformed
 * rule text is reported through reportEvent.
 */
package ads.targeting;

import app.ads.AdEventLogger;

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

/**
 * Has only static members, so every method is called on the class itself and no instance state is
 * shared.
 */
public abstract class AdRateTargeting {

    /**
     * Set to 0 in the static initializer; findMatchingIndex signals no match with -1, not with
     * this value.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when the key is registered with TaskSupport, its Remote Config string is
     * non-empty, and that string differs from the check string built below. Any exception gives
     * false, so a failure never enables targeting.
     */
    public static boolean isAllowed(String key) {
        try {
            if (!TaskSupport.isKeyRegistered(key)) return false;
            
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value)) return false;
            
            // Trimming and lower-casing with the default locale first means that a value such as "
            // AbC " is compared as "abc".
            value = value.trim().toLowerCase(Locale.getDefault());
            byte[] checkBytes = {};
            byte[] checkKey = {};
            for (int i = 0, k = 0; i < checkBytes.length; i++, k++) {
                if (k >= checkKey.length) k = 0;
                checkBytes[i] ^= checkKey[k];
            }
            String checkValue = new String(checkBytes, StandardCharsets.UTF_8);
            // A value equal to the check string counts as not allowed.
            if (value.equals(checkValue)) return false;
            
            return true;
        } catch (Exception e) { return false; }
    }

    /**
     * Applies the same registration, emptiness and check-string tests as isAllowed. buildAdRequest
     * passes the targeting key here and the unit key to isAllowed.
     */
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
            String checkValue = new String(checkBytes, StandardCharsets.UTF_8);
            if (value.equals(checkValue)) return false;
            
            return true;
        } catch (Exception e) { return false; }
    }

    /**
     * Null or empty input is rejected before the pattern is compiled. matches() must cover the
     * whole string, not just a substring, for the result to be true.
     */
    public static boolean matchesPattern(String value) {
        if (value == null || TextUtils.isEmpty(value)) return false;
        byte[] patternBytes = {};
        byte[] patternKey = {};
        for (int i = 0, k = 0; i < patternBytes.length; i++, k++) {
            if (k >= patternKey.length) k = 0;
            patternBytes[i] ^= patternKey[k];
        }
        // The pattern is compiled again on every call. A syntax error is not caught here;
        // getValidValue and hasValidEntries call this inside try blocks.
        Pattern pattern = Pattern.compile(new String(patternBytes, StandardCharsets.UTF_8));
        return pattern.matcher(value).matches();
    }

    /**
     * Always returns a new builder. At most one custom targeting pair is added, and only when
     * isAllowed(unitKey) is true, isExcluded(targetingKey) or hasValidEntries(targetingKey) is
     * false, and findCachedValue returns a non-empty string. All three checks run up front, even
     * in branches that ignore some of them.
     */
    public static AdManagerAdRequest.Builder buildAdRequest(Context context, String adUnitId, String unitKey, String targetingKey) {
        AdManagerAdRequest.Builder request = new AdManagerAdRequest.Builder();
        boolean allowed = isAllowed(unitKey);
        boolean excluded = isExcluded(targetingKey);
        boolean hasEntries = hasValidEntries(targetingKey);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});

        // Allowed, excluded and with a matching entry: the request goes out with no custom
        // targeting.
        if (allowed && excluded && hasEntries) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        } else if (allowed && excluded && !hasEntries) {
            // Allowed and excluded, but hasValidEntries found no matching entry, so the cached or
            // newly matched range becomes the targeting value.
            String matchedRange = findCachedValue(context, adUnitId, unitKey);
            if (!TextUtils.isEmpty(matchedRange)) {
                request.addCustomTargeting(XorCipher.xorDecode(new byte[]{}, new byte[]{}), matchedRange);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            }
        } else if (allowed && !excluded) {
            // Not excluded, so the range lookup runs whatever hasValidEntries returned.
            String matchedRange = findCachedValue(context, adUnitId, unitKey);
            if (!TextUtils.isEmpty(matchedRange)) {
                request.addCustomTargeting(XorCipher.xorDecode(new byte[]{}, new byte[]{}), matchedRange);
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return request;
            }
        } else if (!allowed && excluded && !hasEntries) {
            // Not allowed: this branch and the final else both return the request without
            // targeting.
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        } else {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return request;
        }
    }



    /**
     * For each of the eleven keys key1 to key11 that is registered, copies the current Remote
     * Config string into preferences under a prefix plus the key name. An unregistered key leaves
     * its earlier stored copy untouched.
     */
    public static void storeAllValues(MyApplication application) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});

        String key1 = ConfigKeys.key1;
        if (TaskSupport.isKeyRegistered(key1)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            // findCachedValue reads these copies as its rule text whenever
            // RemoteConfigHelper.fetchState is not 1. What is stored is whatever getString returns
            // at the time of the call.
            AppUtils.putStringPref(application, prefix + key1, resolveValue(key1));
        }

        String key2 = ConfigKeys.key2;
        if (TaskSupport.isKeyRegistered(key2)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key2, resolveValue(key2));
        }

        String key3 = ConfigKeys.key3;
        if (TaskSupport.isKeyRegistered(key3)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key3, resolveValue(key3));
        }

        String key4 = ConfigKeys.key4;
        if (TaskSupport.isKeyRegistered(key4)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key4, resolveValue(key4));
        }

        String key5 = ConfigKeys.key5;
        if (TaskSupport.isKeyRegistered(key5)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key5, resolveValue(key5));
        }

        String key6 = ConfigKeys.key6;
        if (TaskSupport.isKeyRegistered(key6)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key6, resolveValue(key6));
        }

        String key7 = ConfigKeys.key7;
        if (TaskSupport.isKeyRegistered(key7)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key7, resolveValue(key7));
        }

        String key8 = ConfigKeys.key8;
        if (TaskSupport.isKeyRegistered(key8)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key8, resolveValue(key8));
        }

        String key9 = ConfigKeys.key9;
        if (TaskSupport.isKeyRegistered(key9)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key9, resolveValue(key9));
        }

        String key10 = ConfigKeys.key10;
        if (TaskSupport.isKeyRegistered(key10)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key10, resolveValue(key10));
        }

        String key11 = ConfigKeys.key11;
        if (TaskSupport.isKeyRegistered(key11)) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            AppUtils.putStringPref(application, prefix + key11, resolveValue(key11));
        }

        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the trimmed Remote Config string only when the key is registered and the whole
     * string matches the pattern. Every other case, including an exception, ends at the empty
     * return below.
     */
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

    /**
     * getString on the FirebaseRemoteConfig singleton gives the active value, else the in-app
     * default, else an empty string. Callers therefore test for emptiness.
     */
    public static String resolveValue(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }





    /**
     * The result is, in order: the previously stored match when the recent average is zero; empty
     * when no rule text exists; the first range containing the average, as min and max joined by a
     * separator, which is also stored; or empty when no range contains the average.
     */
    public static String findCachedValue(Context context, String adUnitId, String key) {
        String matchedRange = "";
        String prefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});

        String storedValue = AppUtils.getStringPref(context, prefix + key);
        float average = getRecentAverage(context, key);
        // getRecentAverage returns 0 when no cached number is less than 30 minutes old. The
        // earlier stored match is then reused instead of evaluating the rules.
        if (average == 0) return storedValue;

        // With fetchState equal to 1, the live Remote Config string is used for registered keys.
        // Any other state reads the copy kept in preferences under a separate prefix.
        String rules = (RemoteConfigHelper.fetchState != 1)
                ? AppUtils.getStringPref(context, XorCipher.xorDecode(new byte[]{}, new byte[]{}) + key)
                : TaskSupport.isKeyRegistered(key) ? resolveValue(key) : "";

        // Rule text that is null or only whitespace ends the lookup with an empty result.
        if (rules == null || TextUtils.isEmpty(rules.trim())) return matchedRange;

        ArrayList<ValueRange> ranges = parseRules(context, adUnitId, rules, key);

        // Ranges are tried in rule order, so with overlapping ranges the first listed wins. With
        // ranges 1–3 and 2–5 and an average of 2.5, the first range is returned.
        for (ValueRange r : ranges) {
            boolean inRange;
            try {
                inRange = isInRange(average, r);
            } catch (Exception e) {
                // A range whose test throws is reported and treated as a miss.
                // NumberFormatException is already turned into false inside isInRange.
                reportEvent(context, adUnitId, key);
                inRange = false;
            }
            if (inRange) {
                byte[] separator = {23};
                XorCipher.xorDecode(separator, new byte[]{});
                matchedRange = r.min + new String(separator, StandardCharsets.UTF_8) + r.max;
                // Storing under the same prefixed key that storedValue came from lets the next
                // call with no recent data return this result.
                AppUtils.putStringPref(context, prefix + key, matchedRange);
                return matchedRange;
            }
        }
        return matchedRange;
    }


    /**
     * Entries are separated by single spaces. Each entry must split into exactly two non-blank
     * parts, parsed as a long timestamp and a float. Entries with the wrong part count, a blank
     * part or an unparsable number are skipped. For duplicate timestamps the later entry wins,
     * because put replaces the value.
     */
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
                    // Long.parseLong rejects surrounding whitespace, while Float.parseFloat
                    // accepts it. A timestamp part with stray whitespace is dropped in the catch
                    // below.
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

    /**
     * Returns an empty list for empty input, or for input that equals the marker string after
     * trimming and lower-casing. Otherwise each rule is split into a min and a max. Blank rules
     * are skipped silently and malformed ones are reported and skipped, so the list keeps the
     * order of the valid rules only.
     */
    public static ArrayList<ValueRange> parseRules(Context context, String adUnitId, String input, String key) {
        if (TextUtils.isEmpty(input) || input.trim().toLowerCase(Locale.getDefault()).equals(XorCipher.xorDecode(new byte[]{}, new byte[]{}))) {
            return new ArrayList<>();
        }

        // String.split treats its argument as a regular expression, so the separator string is
        // read as a regex, not as literal text.
        String[] rules = input.split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        ArrayList<ValueRange> ranges = new ArrayList<>();

        try {
            for (String rule : rules) {
                String trimmedRule = rule.trim();
                if (TextUtils.isEmpty(trimmedRule)) {
                    byte[] elementBytes = {};
                    byte[] elementKey = {};
                    for (int i = 0, k = 0; i < elementBytes.length; i++, k++) {
                        if (k >= 8) k = 0;
                        elementBytes[i] ^= elementKey[k];
                    }
                    new String(elementBytes, StandardCharsets.UTF_8);
                } else {
                    String[] minMax = trimmedRule.split(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    if (minMax.length == 2) {
                        String minStr = minMax[0].trim();
                        String maxStr = minMax[1].trim();

                        // A rule with one blank side is reported like a rule with the wrong number
                        // of parts, and adds no range.
                        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
                            XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            reportEvent(context, adUnitId, key);
                        } else {
                            ValueRange range = new ValueRange();
                            range.min = minStr;
                            range.max = maxStr;
                            ranges.add(range);
                        }
                    } else {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        reportEvent(context, adUnitId, key);
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the ranges collected so far; one event is
            // reported and the partial list is returned.
            e.printStackTrace();
            reportEvent(context, adUnitId, key);
        }

        return ranges;
    }

    /**
     * Blank bounds give false. min is inclusive and max exclusive: with min "1" and max "2", an
     * average of 1.0 is in range and 2.0 is not.
     */
    public static boolean isInRange(float average, ValueRange range) {
        if (TextUtils.isEmpty(range.min) || TextUtils.isEmpty(range.max)) return false;

        try {
            // Before parsing, one substring is replaced in the trimmed bound text, so bounds may
            // be written in a form that parseFloat alone would reject.
            float min = Float.parseFloat(range.min.trim().replace(XorCipher.xorDecode(new byte[]{}, new byte[]{}), XorCipher.xorDecode(new byte[]{}, new byte[]{})));
            float max;
            // The open-ended marker is checked before max is parsed, so a non-numeric marker never
            // reaches parseFloat, and the range then has no upper limit.
            if (range.max.toLowerCase(Locale.getDefault()).equals(XorCipher.xorDecode(new byte[]{}, new byte[]{}))) {
                return min <= average;
            }
            max = Float.parseFloat(range.max.trim().replace(XorCipher.xorDecode(new byte[]{}, new byte[]{}), XorCipher.xorDecode(new byte[]{}, new byte[]{})));
            return min <= average && average < max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Always uses the live Remote Config rules, never the stored copy. Returns the position of the
     * first matching range in the parsed list, or -1 when the average is not positive, the rules
     * are empty or no range matches. Malformed rules are left out of the list, so if the first
     * rule is malformed, the second rule's range has index 0.
     */
    public static int findMatchingIndex(Context context, AdObject adObject, String key) {
        float average = getRecentAverage(context, key);
        // The test is <= 0, so a negative average also gives -1, while findCachedValue only checks
        // for exactly zero.
        if (average <= 0) return -1;

        String rules = TaskSupport.isKeyRegistered(key) ? resolveValue(key) : "";
        if (TextUtils.isEmpty(rules)) return -1;

        // The ad unit id taken from the AdObject is used only when parse errors are reported.
        ArrayList<ValueRange> ranges = parseRules(context, adObject.getAdUnitId(1), rules, key);
        for (int i = 0; i < ranges.size(); i++) {
            if (isInRange(average, ranges.get(i))) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                return i;
            }
        }
        return -1;
    }

    // Averages the five highest values recorded within the last 30 minutes.
    public static float getRecentAverage(Context context, String key) {
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        for (int i = 0, k = 0; i < prefixBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            prefixBytes[i] ^= prefixKey[k];
        }
        String prefix = new String(prefixBytes, StandardCharsets.UTF_8);
        // Reads the space-separated timestamp and value pairs kept in preferences under a prefix
        // plus the key.
        HashMap<Long, Float> timedValues = parseTimedValues(AppUtils.getStringPref(context, prefix + key));
        ArrayList<Float> recentValues = new ArrayList<>();

        for (Map.Entry<Long, Float> entry : timedValues.entrySet()) {
            // Timestamps are taken as epoch milliseconds; 1800000 ms is 30 minutes. A future
            // timestamp gives a negative difference and so also counts as recent.
            if (System.currentTimeMillis() - entry.getKey() < 1800000L) {
                recentValues.add(entry.getValue());
            }
        }

        if (recentValues.isEmpty()) return 0;

        // Sorting in descending order and then truncating keeps the five largest values. Recent
        // values 1, 9, 3, 7, 5 and 8 keep 9, 8, 7, 5 and 3, which average 32 / 5 = 6.4.
        Collections.sort(recentValues, Collections.reverseOrder());
        if (recentValues.size() > 5) {
            recentValues = new ArrayList<>(recentValues.subList(0, 5));
        }

        float sum = 0;
        for (float val : recentValues) sum += val;

        float average = sum / recentValues.size();
        return average;
    }

    public static void reportEvent(Context context, String adUnitId, String key) {
        // Nothing is logged until the AdMobProvider ready flag is set, or when context, adUnitId
        // or key is missing.
        if (!AdMobProvider.INSTANCE.ready.get()) return;
        if (context == null || adUnitId == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(key)) return;

        HashMap<String, String> eventData = new HashMap<>();
        // Only the last five characters of the unit id are sent: "abcdefgh" gives "defgh", and ids
        // of five characters or fewer are sent whole.
        String value = adUnitId.length() > 5 ? adUnitId.substring(adUnitId.length() - 5) : adUnitId;

        String unitParam = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String keyParam = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String keyValue = XorCipher.xorDecode(new byte[]{}, new byte[]{}) + key;

        eventData.put(unitParam, value);
        eventData.put(keyParam, keyValue);

        String eventName = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        AdEventLogger.getInstance().logEvent(context, eventName, eventData);

    }

    /**
     * Returns true only when the trimmed Remote Config value splits into at least two pieces and
     * at least one non-blank piece matches the pattern. Split drops trailing empty strings, so a
     * value whose only separator is at its end gives one piece and returns false.
     */
    public static boolean hasValidEntries(String key) {
        boolean hasValidEntry = false;
        try {
            if (!TaskSupport.isKeyRegistered(key)) return false;
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value)) return false;

            value = value.trim();
            byte[] separatorBytes = {93};
            byte[] separatorKey = {};
            // The loop runs only when the key array is non-empty, so the single separator byte is
            // used as it stands, and split reads it as a regex.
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

    /**
     * Stores the trimmed Remote Config string under a prefix plus the key. Unlike storeAllValues,
     * it does not check registration, so it overwrites any earlier copy even with an empty string.
     */
    public static void storeValue(String key, MyApplication application) {
        String value = resolveValue(key).trim();
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        for (int i = 0, k = 0; i < prefixBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            prefixBytes[i] ^= prefixKey[k];
        }
        String prefKey = new String(prefixBytes, StandardCharsets.UTF_8);
        AppUtils.putStringPref(application, prefKey + key, value);
    }

    /**
     * Runs storeValue for the eleven keys key12 to key22, in that order, with no registration
     * check.
     */
    public static void applyDefaults(MyApplication application) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        storeValue(ConfigKeys.key12, application);
        storeValue(ConfigKeys.key13, application);
        storeValue(ConfigKeys.key14, application);
        storeValue(ConfigKeys.key15, application);
        storeValue(ConfigKeys.key16, application);
        storeValue(ConfigKeys.key17, application);
        storeValue(ConfigKeys.key18, application);
        storeValue(ConfigKeys.key19, application);
        storeValue(ConfigKeys.key20, application);
        storeValue(ConfigKeys.key21, application);
        storeValue(ConfigKeys.key22, application);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }
}
