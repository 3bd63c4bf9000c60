// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapperV5V7: does nothing here (no Facebook service).
package com.facebook.appevents.iap;

import java.util.List;

public class InAppPurchaseBillingClientWrapperV5V7 {
    public static void b(InAppPurchaseBillingClientWrapperV5V7 wrapper, Runnable onRestoreCompleted, InAppPurchaseUtils.IAPProductType type, List purchases) {
    }
}
