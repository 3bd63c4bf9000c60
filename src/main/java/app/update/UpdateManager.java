/*
 * Supplies the texts of an update dialog (title, description, button text and note) from a lazily
 * created singleton. Each getter first asks findLocalizedEntry for the config entry that matches
 * the device language, and that method Base64-decodes the entry's texts in place the first time it
 * returns it. Without such an entry, a getter falls back to string resources chosen by
 * getLatestVersion's action type, reaching the application context through the TaggedDelegate.
 * Nothing in this class gives config a non-null value, so it must be assigned from outside; while
 * it is null every getter takes the fallback path. Short literal strings are kept as XOR-masked
 * byte arrays and unmasked by decode each time they are used.
 */
package app.update;

import tasks.ConfigHolder;

import android.content.Context;
import android.util.Base64;

import adapter.TaggedDelegate;
import library.version.ComponentHolder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UpdateManager {
    /**
     * Volatile so that the unsynchronized read in getInstance sees a fully built manager once the
     * reference is non-null.
     */
    public static volatile UpdateManager instance;
    public String tag;
    /**
     * Read by every getter and by getLatestVersion. It stays null until assigned from outside, and
     * while it is null all getters use their fallback.
     */
    public UpdateConfig config;

    static {
        // Decoded once on class load; the result is not kept
        decode(new byte[]{113, -84, 13, 93, -77, 108, -98, -30, 73, -77, 29, 89, -113, 108, -96, -9, 65, -82},
                new byte[]{36, -36, 105, 60, -57, 9, -52, -121});
    }

    public static UpdateManager getInstance() {
        // Double-checked locking: the outer check skips the lock after the first creation. The
        // inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    UpdateManager manager = new UpdateManager();
                    manager.tag = "";
                    manager.config = null;
                    // Both fields are set on the local object before it is published, so no other
                    // thread can see the instance half initialised.
                    instance = manager;
                }
            }
        }
        return instance;
    }

    // XORs the data with the repeating key and reads the result as UTF-8
    private static String decode(byte[] data, byte[] key) {
        int i = 0;
        int j = 0;
        // i walks the data and j the key, and j wraps to zero so that a shorter key repeats. For
        // example, 18 data bytes with an 8-byte key use key indexes 0-7, 0-7, 0-1. The data array
        // is overwritten, so every caller passes a fresh literal. An empty key with non-empty data
        // throws ArrayIndexOutOfBoundsException at key[0].
        while (i < data.length) {
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public final UpdateEntry findLocalizedEntry(Context context) {
        // Null, rather than an exception, signals that there is no usable entry; each getter takes
        // it as the cue to use its resource fallback.
        if (config == null || config.entries == null || config.entries.isEmpty()) {
            return null;
        }
        UpdateEntry entry = null;
        // Only the language part of the primary locale is compared, case-insensitively, so the
        // region of a locale such as en_GB plays no part in the match.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // If several entries pass the fallback test, the last one seen is kept; the loop stops at
        // the first exact language match.
        for (UpdateEntry candidate : (ArrayList<UpdateEntry>) config.entries) {
            // Fallback entry, replaced by an exact match of the device language
            if (candidate.language.equalsIgnoreCase(decode(new byte[]{-10, 12}, new byte[]{-109, 98, 65, -84, 57, 38, 27, 123}))) {
                entry = candidate;
            }
            if (candidate.language.equalsIgnoreCase(language)) {
                entry = candidate;
                break;
            }
        }
        // Once only: the texts are decoded in place, and each getter looks the entry up again.
        if (entry != null && !entry.decoded) {
            // The flag is set before the try. If one Base64 decode throws, the fields already
            // converted stay converted, the rest stay as stored, and the entry is never decoded
            // again.
            entry.decoded = true;
            try {
                // The bytes become a String in the platform default charset.
                entry.description = config.base64Encoded ? new String(Base64.decode(entry.description, Base64.NO_PADDING)) : entry.description;
                entry.title = config.base64Encoded ? new String(Base64.decode(entry.title, Base64.NO_PADDING)) : entry.title;
                entry.buttonText = config.base64Encoded ? new String(Base64.decode(entry.buttonText, Base64.NO_PADDING)) : entry.buttonText;
                entry.note = config.base64Encoded ? new String(Base64.decode(entry.note, Base64.NO_PADDING)) : entry.note;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entry;
    }

    /**
     * Prefers the localized description. Otherwise it picks a resource by action type, and it
     * returns an empty string when there is no delegate or component through which to reach the
     * application context.
     */
    public final String getDescription(Context context, TaggedDelegate deferred) {
        int match;
        UpdateEntry entry = findLocalizedEntry(context);
        if (entry != null) {
            return entry.description;
        }
        if (deferred == null) {
            return "";
        }
        ComponentHolder componentHolder = (ComponentHolder) ((ConfigHolder) deferred.payload).component;
        if (componentHolder == null) {
            return "";
        }
        String latestVersion = getLatestVersion();
        // A string switch written out by hand: hashCode narrows the value to one candidate, equals
        // confirms it, and a collision or an unknown value gives match -1. For example, with
        // config null getLatestVersion returns an empty string, whose hashCode is 0, so match is
        // -1.
        switch (latestVersion.hashCode()) {
            case -1965006719:
                if (latestVersion.equals(decode(new byte[]{-51, 82, 31, 43, -43, -67}, new byte[]{-125, 55, 104, 106, -91, -51, -80, 29}))) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1754979095:
                if (latestVersion.equals(decode(new byte[]{-54, -77, 34, -38, 120, -123}, new byte[]{-97, -61, 70, -69, 12, -32, -120, -51}))) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 86836:
                if (latestVersion.equals(decode(new byte[]{-23, -118, -31}, new byte[]{-66, -17, -125, 13, 89, -93, 76, -7}))) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // The component's target is cast to the application and used only as a Context for
        // getString; this line is reached only when the component is non-null.
        Context application = (MyApplication) componentHolder.target;
        // Match 0 and the default give the same resource, so only match 1 changes the text and
        // match 2 blanks it.
        switch (match) {
            case 0:
                return application.getString(R.string.desc_for_dialog_update_pro);
            case 1:
                return application.getString(R.string.desc_for_dialog_new_app);
            case 2:
                return "";
            default:
                return application.getString(R.string.desc_for_dialog_update_pro);
        }
    }

    public final String getNote(Context context, TaggedDelegate deferred) {
        UpdateEntry entry = findLocalizedEntry(context);
        if (entry != null) {
            return entry.note;
        }
        if (deferred == null || ((ComponentHolder) ((ConfigHolder) deferred.payload).component) == null) {
            return "";
        }
        String latestVersion = getLatestVersion();
        String expected;
        // The switch only chooses which masked literal to unmask; an action type outside the three
        // hashes returns an empty string at once.
        switch (latestVersion.hashCode()) {
            case -1965006719:
                expected = decode(new byte[]{-25, -40, 0, -57, 66, -12}, new byte[]{-87, -67, 119, -122, 50, -124, 53, -108});
                break;
            case -1754979095:
                expected = decode(new byte[]{65, -98, -43, -40, 40, 120}, new byte[]{20, -18, -79, -71, 92, 29, -106, 16});
                break;
            case 86836:
                expected = decode(new byte[]{-10, -44, 101}, new byte[]{-95, -79, 7, 96, 60, 53, 5, -83});
                break;
            default:
                return "";
        }
        // The comparison result is not used; there is no note without a localized entry
        latestVersion.equals(expected);
        return "";
    }

    public final String getButtonText(Context context, TaggedDelegate deferred) {
        int match;
        UpdateEntry entry = findLocalizedEntry(context);
        if (entry != null) {
            return entry.buttonText;
        }
        if (deferred == null) {
            return "";
        }
        ComponentHolder componentHolder = (ComponentHolder) ((ConfigHolder) deferred.payload).component;
        if (componentHolder == null) {
            return "";
        }
        String latestVersion = getLatestVersion();
        switch (latestVersion.hashCode()) {
            case -1965006719:
                if (latestVersion.equals(decode(new byte[]{68, -114, -73, -19, 82, 92}, new byte[]{10, -21, -64, -84, 34, 44, -91, -111}))) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1754979095:
                if (latestVersion.equals(decode(new byte[]{-85, 18, -7, -85, 51, -123}, new byte[]{-2, 98, -99, -54, 71, -32, 15, 6}))) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 86836:
                if (latestVersion.equals(decode(new byte[]{52, 111, -93}, new byte[]{99, 10, -63, 87, 46, -6, -43, 39}))) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        Context application = (MyApplication) componentHolder.target;
        // Every match except 2 yields the same upgrade label, so the action type only decides
        // between that label and an empty string.
        switch (match) {
            case 0:
                return application.getString(R.string.upgrade);
            case 1:
                return application.getString(R.string.upgrade);
            case 2:
                return "";
            default:
                return application.getString(R.string.upgrade);
        }
    }

    /**
     * Follows getDescription with title resources: matches 0 and -1 give the update-pro title, 1
     * gives the new-app title, and 2 gives an empty title.
     */
    public final String getTitle(Context context, TaggedDelegate deferred) {
        int match;
        UpdateEntry entry = findLocalizedEntry(context);
        if (entry != null) {
            return entry.title;
        }
        if (deferred == null) {
            return "";
        }
        ComponentHolder componentHolder = (ComponentHolder) ((ConfigHolder) deferred.payload).component;
        if (componentHolder == null) {
            return "";
        }
        String latestVersion = getLatestVersion();
        switch (latestVersion.hashCode()) {
            case -1965006719:
                if (latestVersion.equals(decode(new byte[]{111, 114, -38, 87, -100, -61}, new byte[]{33, 23, -83, 22, -20, -77, -6, -88}))) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case -1754979095:
                if (latestVersion.equals(decode(new byte[]{-17, 44, -72, 16, 44, 79}, new byte[]{-70, 92, -36, 113, 88, 42, 16, -57}))) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 86836:
                if (latestVersion.equals(decode(new byte[]{-51, -69, 51}, new byte[]{-102, -34, 81, -55, -77, -4, 19, -95}))) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        Context application = (MyApplication) componentHolder.target;
        switch (match) {
            case 0:
                return application.getString(R.string.title_for_dialog_update_pro);
            case 1:
                return application.getString(R.string.title_for_dialog_new_app);
            case 2:
                return "";
            default:
                return application.getString(R.string.title_for_dialog_update_pro);
        }
    }

    public final String getLatestVersion() {
        // An empty string stands for no action whenever no config is set or the dialog is switched
        // off, and the getters route it to their default case. With showDialog true, actionType is
        // returned unchanged.
        return (config == null || !config.showDialog) ? "" : config.actionType;
    }
}
