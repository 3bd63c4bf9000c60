package appopen;

import app.ads.listener.AdListener;
import app.config.PermissionFlow;
import rewarded.FullScreenAdSettings;

/**
 * The app-open ad's settings: its unit, whether and how often it may show, and who hears of a show.
 */
public final class AppOpenSettings extends FullScreenAdSettings {
    public boolean enabled;
    public long showInterval = -1;
    public Object showCallback;
    public AdListener listener;
    public String placement = "";
    public String key = "";
    public PermissionFlow permissionFlow;
    // The dialogs before and during a show, and the first one's time on screen; -1 turns one off.
    public int preShowDialogMode = -1;
    public int showDialogMode = -1;
    public int dialogStyle;
    public long preShowDelay;
}
