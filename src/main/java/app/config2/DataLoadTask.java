/*
 * Loads an item list, parses it with the holder's ItemParser and posts the result through
 * MainExecutor in a ResultDispatcher. Kind 0 reads a Firebase Remote Config value, tries another
 * key if the first gives nothing, caches the raw value in preferences, then decrypts and parses
 * it. Any other kind reads the cached preference instead. In both paths a decrypt failure is only
 * printed, so the parser gets the value as it was read. The dispatcher's kind is 0 for fresh data
 * and 1 for cached data.
 */
package app.config2;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import mapping.RemoteConfigKeys;
import ads.core.AppDelegate;
import app.update.LoadCallback;
import app.support.AppUtils;
import security.CryptoUtils;
import executor.MainExecutor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class DataLoadTask implements Runnable {
    public final int kind;
    public final LoadCallback holder;

    public DataLoadTask(LoadCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        LoadCallback holder = this.holder;
        switch (kind) {
            case 0:
                {
                    // Looks up fresh data, caches it in preferences and parses it.
                    ItemParser parser = (ItemParser) holder.parser;
                    AppDelegate appDelegate = AppDelegate.instance;
                    // The first key to try comes from the app settings.
                    String lookupKey = appDelegate.getSettings().key;
                    String value = FirebaseRemoteConfig.getInstance().getString(lookupKey);
                    // An empty or null value leads to one fallback fetch under the next key. If
                    // that also returns empty, the empty value is cached and parsed as is.
                    if (TextUtils.isEmpty(value)) {
                        do {
                            // Steps through RemoteConfigKeys.next until a key starts with a
                            // letter. An empty key would make charAt(0) throw
                            // StringIndexOutOfBoundsException.
                            lookupKey = RemoteConfigKeys.next(lookupKey);
                        } while (!Character.isLetter(lookupKey.charAt(0)));
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        value = FirebaseRemoteConfig.getInstance().getString(lookupKey);
                    }
                    appDelegate.getSettings();
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String prefKey = new String(data, charset);
                    MyApplication application = (MyApplication) holder.application;
                    // The value is stored before decryption, so the cache holds the encrypted
                    // form, and the cached path has to decrypt it again.
                    AppUtils.putStringPref(application, prefKey, value);
                    try {
                        // If decryption throws, value keeps its encrypted form and is still handed
                        // to the parser.
                        value = CryptoUtils.decrypt(value, CryptoUtils.KEY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList list = parser.parse(value, application);
                    // Kind 0 marks this list as freshly fetched.
                    MainExecutor.getInstance().execute(new ResultDispatcher(holder, list, 0));
                    return;
                }
            default:
                {
                    // Parses the data previously cached in preferences.
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String prefKey = new String(data, charset);
                    MyApplication application = (MyApplication) holder.application;
                    // Reads whatever string is stored under prefKey, which may be the raw value
                    // cached by the kind 0 path.
                    String value = AppUtils.getStringPref(application, prefKey);
                    try {
                        value = CryptoUtils.decrypt(value, CryptoUtils.KEY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList list = ((ItemParser) holder.parser).parse(value, application);
                    // Kind 1 marks this list as coming from the cache.
                    MainExecutor.getInstance().execute(new ResultDispatcher(holder, list, 1));
                    return;
                }
        }
    }
}
