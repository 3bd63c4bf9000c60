// Stand-in for Firebase's HeartBeatInfoStorage (renamed u4.g_2): stores nothing.
package u4;

import android.content.Context;

public final class g_2 {
    public final String persistenceKey;

    public g_2(Context context, String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }
}
