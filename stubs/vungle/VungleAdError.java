// Stand-in for Vungle: an ad error.
package vungle;

public class VungleAdError {
    public final int code;

    public final String message;

    public VungleAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
