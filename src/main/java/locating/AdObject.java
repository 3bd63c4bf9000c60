package locating;

/**
 * The joysticks' name for the location request (ads.AdObject): release() stops the running one.
 */
public final class AdObject {
    public static void release() {
        ads.AdObject.release();
    }
}
