// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapperV2V4: does nothing here (no Facebook service).
package com.facebook.appevents.iap;

import java.util.List;

public class InAppPurchaseBillingClientWrapperV2V4 {
    public static void c(InAppPurchaseBillingClientWrapperV2V4 wrapper, Runnable onRestoreCompleted, InAppPurchaseUtils.IAPProductType type, List purchases) {
    }
}
