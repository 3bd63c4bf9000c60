// Stand-in for Firebase's HeartBeatInfoStorage: stores nothing.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

public final class HeartBeatInfoStorage {
    public final String persistenceKey;

    /**
     * The context is ignored; the real storage opens shared preferences with it.
     */
    public HeartBeatInfoStorage(Context context, String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }
}
