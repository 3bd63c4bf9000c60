/*
 * Holds the shared state of a Firebase Remote Config fetch: fetchState is 0 while pending, 1 after
 * success and 2 after failure. pendingCallbacks queues RemoteConfigCallback objects until then.
 * fetchRemoteConfig resets the state and starts fetchAndActivate with a PermissionFlow as
 * completion listener, whose onComplete sets the state and runs the queue under this class's lock.
 */
package app.config;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import crypto.XorCipher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public abstract class RemoteConfigHelper {
    public static final String configKeyA = XorCipher.xorDecode(new byte[]{},
            new byte[]{});
    public static final String configKeyB;
    public static final String configKeyC;
    public static final String configKeyD;
    public static final String configKeyE;
    /**
     * Read and changed only under the RemoteConfigHelper class lock, by addCallback and by
     * PermissionFlow.onComplete.
     */
    public static final ArrayList pendingCallbacks;
    public static int fetchState;

    static {
        XorCipher.xorDecode(new byte[]{},
                new byte[]{});
        configKeyB = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        configKeyC = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        configKeyD = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        configKeyE = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{},
                new byte[]{});
        XorCipher.xorDecode(new byte[]{},
                new byte[]{});
        pendingCallbacks = new ArrayList<>();
        fetchState = 0;
    }

    // Runs the callback at once if the fetch has finished, otherwise queues it.
    public static synchronized void addCallback(RemoteConfigCallback callback) {
        // A callback added after a finished fetch never waits; one added while the state is 0 runs
        // once, when PermissionFlow.onComplete drains the queue.
        int state = fetchState;
        if (state != 0) {
            if (state == 1) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public static void fetchRemoteConfig() {
        // Decodes an obfuscated string; the result is unused.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        for (int keyIndex = 0; index < data.length; ++index) {
            keyIndex %= 8;
            data[index] ^= key[keyIndex];
            ++keyIndex;
        }
        new String(data, StandardCharsets.UTF_8);
        // Resetting to 0 makes addCallback queue again until this fetch completes, even if an
        // earlier fetch already finished.
        fetchState = 0;
        // Outside the main process FirebaseApp is initialized explicitly before
        // FirebaseRemoteConfig.getInstance() is called.
        if (!MyApplication.firstInstance.isMainProcess()) {
            FirebaseApp.initializeApp(MyApplication.firstInstance);
        }

        // Mode 6 only matters to accept and toString; completion goes through onComplete whatever
        // the mode.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new PermissionFlow(6));
    }
}
