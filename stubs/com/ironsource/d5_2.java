// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5_2 {
    public static void b(d5_2 owner, ImpressionDataListener listener, ImpressionData data) {
    }
}
