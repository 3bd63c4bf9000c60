/*
 * A listener contract with no default methods, so every implementer must handle the status change,
 * the reward and the failure.
 */
package callbacks;

import app.ads.AnalyticsLogger;
import config.ConfigItem;

/**
 * Told how a full-screen ad show goes: the reward earned, the error, and when it ends, whether it was shown.
 */
public interface ShowCallback {
    /** The show ended; whether it was shown. */
    void onStatusChanged(boolean shown);

    void onRewarded(AnalyticsLogger reward);

    void onFailure(ConfigItem error);
}
