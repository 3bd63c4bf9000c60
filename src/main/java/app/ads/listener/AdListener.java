/*
 * Single callback, fired once the app-open show is over.
 */
package app.ads.listener;

/**
 * Told when the app-open ad shown on return to the foreground is over (shown or not).
 */
public interface AdListener {
    void onComplete();
}
