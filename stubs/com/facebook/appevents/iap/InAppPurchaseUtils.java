// Stand-in for the Facebook SDK's InAppPurchaseUtils: does nothing here (no Facebook service).
package com.facebook.appevents.iap;

public final class InAppPurchaseUtils {
    private InAppPurchaseUtils() {
    }

    public enum IAPProductType {
        INAPP, SUBS
    }
}
