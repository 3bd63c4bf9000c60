/*
 * Single-method listener that receives the AdConfigInfo of the item concerned.
 */
package app.config2;

/**
 * Told when a promo item is clicked (ClickHandler kind 0).
 */
public interface AdConfigListener {
    void onConfigReady(AdConfigInfo info);
}
