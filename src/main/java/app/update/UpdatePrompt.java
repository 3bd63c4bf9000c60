/*
 * Keeps the state of an in-app update prompt, reached through the shared INSTANCE, and acts on it.
 * shouldUpdate compares the installed versionCode with the rules in info. showDialog builds an
 * AlertDialog whose texts come from UpdateManager and whose button, show and dismiss listeners are
 * handed this object. handleAction carries out the configured action: open the store, launch the
 * named app with a store fallback, or start an intent for a URL. It then closes the dialog unless
 * the update is forced. The inProgress flag, which DeferredAction reads, is cleared whenever the
 * dialog cannot be shown or is dismissed.
 */
package app.update;

import tasks.ConfigHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adapter.TaggedDelegate;
import state.CallbackEntry;
import state.UpdatePromptListener;
import callback.ShowListener;
import launcher.AppLauncher;
import items.ConfigItem;
import crypto.XorCipher;
import service.ServiceContainer;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UpdatePrompt {
    public static final UpdatePrompt INSTANCE = new UpdatePrompt();
    public TaggedDelegate configHolder;
    /**
     * DeferredAction skips queuing a new prompt while this is true; showDialog with an unusable
     * activity and dismissDialog both reset it to false.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * Rules read by shouldUpdate and isForced; when null, both return false.
     */
    public UpdateConfig info = null;
    public int attempts = 0;
    public WeakReference activityRef = null;
    public Dialog dialog = null;
    public UpdatePromptListener listener = null;
    public CallbackEntry callback = null;

    /**
     * Returns the first match of the decoded pattern in version, parsed as an int. It returns -1
     * for null or empty input, for no match, and for a match Integer.parseInt rejects, such as
     * digits too large for an int.
     */
    public static int parseVersionCode(String version) {
        if (TextUtils.isEmpty(version)) {
            return -1;
        }
        // XOR-decodes the pattern used to pick the number out of the text
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            // The key is cycled in 8-byte steps, so byte i is XORed with key[i % 8].
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset utf8 = StandardCharsets.UTF_8;
        Matcher m = Pattern.compile(new String(data, utf8)).matcher(version);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group());
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    public final void showDialog(Activity activity) {
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset utf8 = StandardCharsets.UTF_8;
        new String(data, utf8);
        // Only a live activity (not destroyed, finishing or restricted) may host the dialog.
        // Otherwise the method skips to clearing inProgress, so a later prompt is not blocked.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !activity.isRestricted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // For a forced update the builder and the dialog are both made non-cancelable,
            // touching outside does nothing, and no negative button is added, so only the positive
            // button remains.
            builder.setCancelable(!isForced());
            builder.setTitle(UpdateManager.getInstance().getTitle(activity, configHolder));
            builder.setMessage(UpdateManager.getInstance().getDescription(activity, configHolder));
            builder.setPositiveButton(UpdateManager.getInstance().getButtonText(activity, configHolder),
                    new ButtonClickListener(0, this, activity));
            if (!isForced()) {
                builder.setNegativeButton(UpdateManager.getInstance().getNote(activity, configHolder),
                        new ButtonClickListener(1, this, activity));
            }
            // A dialog still showing from an earlier call is dismissed first. The try keeps a
            // failure there from stopping the new dialog from being built.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = builder.create();
            dialog.setOnDismissListener(new DismissListener(this, 0));
            dialog.setOnShowListener(new ShowListener(this, 1));
            dialog.setCancelable(!isForced());
            dialog.setCanceledOnTouchOutside(!isForced());
            dialog.show();
            // getButton returns the button views only after show() has built the dialog, so the
            // all-caps change must come after show().
            TextView positive = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                positive.setAllCaps(false);
            }
            TextView negative = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negative != null) {
                negative.setAllCaps(false);
            }
            return;
        }
        if (getService() != null) {
            getService().getClass();
            getService().getClass();
        }
        inProgress.set(false);
    }

    /**
     * Decides from info.versionRule, or info.minVersion when the rule is empty, whether the
     * installed versionCode should get the prompt. It returns false when info is null, showDialog
     * is off, the application is null, or any step throws.
     */
    public final boolean shouldUpdate(MyApplication application) {
        if (info == null || !info.showDialog || application == null) return false;

        try {
            WeakReference<MyApplication> weakApplication = new WeakReference<>(application);
            PackageInfo packageInfo = weakApplication.get().getPackageManager().getPackageInfo(weakApplication.get().getPackageName(), 0);
            if (packageInfo != null) {
                int version = packageInfo.versionCode;

                byte[] data = {};
                byte[] key = {};

                XorCipher.xorDecode(data, key);
                String versionStr = this.info.versionRule;
                // With no rule text, minVersion is a strict lower bound: installed 41 with
                // minVersion 42 returns true, while 42 returns false. If minVersion is null too,
                // control goes on to the rule checks below.
                if (TextUtils.isEmpty(versionStr)) {
                    XorCipher.xorDecode(data, key);
                    Integer minVersion = this.info.minVersion;
                    if (minVersion != null) {
                        return version < minVersion.intValue();
                    }
                }

                // Decoded strings found in the rule pick one of three forms. The first two are a
                // list split on a decoded delimiter and a space-separated list; in both, the
                // prompt shows only when an entry equals the installed code. The third is a bound
                // compared with <= or <.
                if (versionStr.contains(XorCipher.xorDecode(data, key))) {
                    XorCipher.xorDecode(data, key);
                    String[] codes = versionStr.trim().split(XorCipher.xorDecode(data, key));
                    for (String str : codes) {
                        int code = parseVersionCode(str);
                        if (code != -1 && version == code) {
                            return true;
                        }
                    }
                } else if (!versionStr.contains(XorCipher.xorDecode(data, key))
                        && !versionStr.contains(XorCipher.xorDecode(data, key))) {
                    XorCipher.xorDecode(data, key);
                    String[] codes = versionStr.split(" ");
                    // Each entry goes through parseVersionCode, and entries giving -1 are skipped
                    // rather than failing the whole rule.
                    for (String str : codes) {
                        int code = parseVersionCode(str);
                        if (code != -1 && version == code) {
                            return true;
                        }
                    }
                } else {
                    XorCipher.xorDecode(data, key);
                    // inclusive chooses both the delimiter and the comparison. With inclusive,
                    // installed 10 matches a code of 10 (10 <= 10); without it, only codes above
                    // 10 match. The first matching code returns true.
                    boolean inclusive = versionStr.contains(XorCipher.xorDecode(data, key));
                    String[] codes = versionStr.trim().split(inclusive
                            ? XorCipher.xorDecode(data, key)
                            : XorCipher.xorDecode(data, key));

                    for (String str : codes) {
                        int code = parseVersionCode(str);
                        if (code != -1) {
                            boolean isMatch;
                            if (inclusive) {
                                isMatch = version <= code;
                            } else {
                                isMatch = version < code;
                            }

                            if (isMatch) {
                                XorCipher.xorDecode(data, key);
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always leaves inProgress false: the early return clears it itself, and the normal path
     * clears it after the try even if dismiss() threw.
     */
    public final void dismissDialog(Activity activity) {
        try {
            if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
                // The dialog goes with its screen, so the prompt lets go of it.
                dialog = null;
                inProgress.set(false);
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        inProgress.set(false);
    }

    public final ServiceContainer getService() {
        if (configHolder == null) return null;
        // Returns null only when configHolder is unset. Otherwise the payload is cast to
        // ConfigHolder and its service to ServiceContainer, so a payload of another type throws
        // ClassCastException.
        return (ServiceContainer) ((ConfigHolder) configHolder.payload).service;
    }

    public final boolean isForced() {
        // forceUpdate counts only while showDialog is on; with null info or showDialog off the
        // result is false whatever forceUpdate holds.
        if (info != null && info.showDialog) {
            return info.forceUpdate;
        }
        return false;
    }

    public final void handleAction(Activity activity, UpdateConfig info) {
        boolean hasItem;
        if (info != null) {
            TaggedDelegate holder = configHolder;
            // A null configHolder counts as having no item.
            hasItem = (holder == null ? null : (ConfigItem) ((ConfigHolder) holder.payload).item) != null;
            if (hasItem) {
                ((ConfigItem) (holder != null ? ((ConfigHolder) holder.payload).item : null)).getClass();
            }

            // actionType is matched by hashCode and then confirmed with equals against a decoded
            // string, giving action 0, 1 or 2. An unknown value, or a hash collision that fails
            // equals, gives -1 and no action. A null actionType throws NullPointerException here.
            String behavior = info.actionType;
            int action;
            switch (behavior.hashCode()) {
                case -1965006719: {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    action = behavior.equals(new String(data, StandardCharsets.UTF_8)) ? 1 : -1;
                    break;
                }
                case -1754979095: {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    action = behavior.equals(new String(data, StandardCharsets.UTF_8)) ? 0 : -1;
                    break;
                }
                case 86836: {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    action = behavior.equals(new String(data, StandardCharsets.UTF_8)) ? 2 : -1;
                    break;
                }
                default:
                    action = -1;
                    break;
            }

            // Action 0 always goes to the store through AppLauncher with the package name and
            // store link.
            if (action == 0) {
                AppLauncher.openStore(activity, info.packageName, info.storeLink);
            } else if (action == 1) {
                String packageName = info.packageName;
                String storeLink = info.storeLink;
                // Action 1 first tries to launch the installed package. If the package is not
                // installed, or starting its launch intent throws, it falls back to the store.
                boolean launched = false;
                if (AppLauncher.isAppInstalled(activity, packageName)) {
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    try {
                        activity.startActivity(launch);
                        launched = true;
                    } catch (Exception ignored) {
                    }
                }
                if (!launched) {
                    AppLauncher.openStore(activity, packageName, storeLink);
                }
            } else if (action == 2) {
                Uri uri;
                try {
                    // The URL is decoded only when urlEncoded is true. Any failure, including
                    // unboxing a null urlEncoded, falls back to parsing the raw url.
                    String url = info.urlEncoded.booleanValue() ? URLDecoder.decode(info.url) : info.url;
                    uri = Uri.parse(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.parse(info.url);
                }

                // The intent action is a decoded string; a failure to start the activity is
                // printed, not rethrown.
                try {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    activity.startActivity(new Intent(new String(data, StandardCharsets.UTF_8), uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Uses the info passed in, not the field. The dialog stays open only when that info
            // has both showDialog and forceUpdate set, so a forced prompt remains after its action
            // runs.
            if (!info.showDialog || !info.forceUpdate) {
                dismissDialog(activity);
            }
        }
    }
}
