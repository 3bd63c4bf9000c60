// Stand-in for the Facebook SDK's UserDataStore: does nothing here (no Facebook service).
package com.facebook.appevents;

import android.os.Bundle;

public final class UserDataStore {
    private UserDataStore() {
    }

    public static void a(Bundle userData) {
    }

    public static void b(String key, String value) {
    }
}
