/*
 * One callback reports that the splash ad ended and whether it showed.
 */
package location.changer.fake.gps.spoof.emulator;

/** Told by the ad provider when the splash ad (or its wait) is over; shown says whether one was shown. */
public interface SplashCallback {
    void onSplashFinished(boolean shown);
}
