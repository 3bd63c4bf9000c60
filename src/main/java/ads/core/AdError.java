/*
 * An immutable code and message; AdMobRewarded fills one from the SDK's show error.
 */
package ads.core;

/**
 * Why a loaded ad could not be shown.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
