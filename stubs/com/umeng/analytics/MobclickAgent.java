// Stand-in for Umeng's MobclickAgent: keeps the page collection mode; sends nothing.
package com.umeng.analytics;

import android.util.Log;

public final class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        Log.i("MobclickAgent", "page collection mode " + pageMode);
    }
}
