/*
 * A plain pair of a target object and a kind number, both fixed at construction.
 */
package banner;

/**
 * The app-open ad's show callback that StartupTask (kind 9) keeps in AppOpenSettings.showCallback
 * when a show interval is set.
 */
public final class AdEventCallback {
    public final Object target;
    public final int kind;

    public AdEventCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
