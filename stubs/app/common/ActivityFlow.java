// Stand-in for an SDK internal reached from a merged lambda (ads/banner/SwitchRunnable kind 4), called members only; it does nothing.
package app.common;

import android.app.Activity;

import java.util.List;

import banner.AdEntry;
import app.ads.AnalyticsLogger;
import app.flow.FlowCallback;

public final class ActivityFlow {
    public static void start(Activity activity, List items, AdEntry entry, AnalyticsLogger logger, FlowCallback callback) {
    }
}
