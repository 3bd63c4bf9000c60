/*
 * A shared mutable singleton. Both dialog ids start at -1, so both dialogs stay off until they are
 * set, and getConfig returns this same instance rather than a copy.
 */
package admanager;

/**
 * The AdMob app-open ad's dialog settings as library.version.ComponentHolder reads them: the
 * loading dialog before a show and its time on screen, the overlay during it; -1 turns one off.
 */
public final class AppOpenDialogSettings {
    public static final AppOpenDialogSettings instance = new AppOpenDialogSettings();

    public int loadingDialogId = -1;
    public int overlayDialogId = -1;
    public int dialogStyle;
    public long loadingDuration;

    public AppOpenDialogSettings getConfig() {
        return this;
    }
}
