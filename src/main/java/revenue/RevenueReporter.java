/*
 * Divides the micros by a million and appends the currency code, so 1500000 with USD logs as "1.5
 * USD".
 */
package revenue;

import analytics.Analytics;

/** Reports an ad's paid value through the analytics facade, in currency units. */
public final class RevenueReporter {
    public static void report(String adType, long valueMicros, String currencyCode) {
        Analytics.logEvent(adType, valueMicros / 1_000_000.0 + " " + currencyCode);
    }
}
