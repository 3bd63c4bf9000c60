/*
 * Single predicate: returns whether the given VipStatus passes verification.
 */
package billing.listener;

import com.billing.pay.db.VipStatus;

public interface PurchaseVerifier {
    boolean verifyPurchase(VipStatus vipStatus);
}
