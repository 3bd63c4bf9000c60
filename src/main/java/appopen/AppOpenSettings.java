package appopen;

import rewarded.RewardedSettings;

/**
 * The app-open ad's settings: its unit, how often it may show and who hears of a show.
 */
public final class AppOpenSettings extends RewardedSettings {
    public boolean enabled;
    public long showInterval = -1;
    public Object showCallback;
    public Object listener;
    public String placement = "";
}
