// Stand-in for the Facebook SDK's FeatureManager: does nothing here (no Facebook service).
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
