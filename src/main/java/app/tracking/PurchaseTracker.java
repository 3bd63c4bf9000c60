/*
 * Joins quantity, type, product, micros amount and currency with spaces, e.g. 2 inapp coins
 * 1990000 EUR, and logs the result as a purchase event.
 */
package app.tracking;

import analytics.Analytics;

/** Reports a purchase that went through to the analytics facade (which writes it to the log). */
public final class PurchaseTracker {

    public static void trackPurchase(int quantity, long amountMicros, String productId, String productType, String currencyCode) {
        Analytics.logEvent("purchase", quantity + " " + productType + " " + productId + " " + amountMicros + " " + currencyCode);
    }
}
