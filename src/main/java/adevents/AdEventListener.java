/*
 * Three callbacks that take no arguments and return nothing, one per event.
 */
package adevents;

/** The ad events an ad owner passes on. */
public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onAdClosed();
}
