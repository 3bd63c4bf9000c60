package helper;

/**
 * The outcome of a location permission request made through PermissionHelper.
 */
public interface PermissionCallback {
    /** Granted. */
    void startWithLocation();

    /** Denied for good ("don't ask again"): only the settings can grant it now. */
    void showLocationHint();

    /** Denied this time. */
    void showLocationPermissionHint();
}
