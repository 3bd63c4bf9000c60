/*
 * A single-method listener, so a lambda can stand in when only clicks matter.
 */
package ads.core;

/**
 * Told when the user clicks an ad.
 */
public interface AdClickListener {
    void onAdClicked();
}
