// Stand-in for billing-ktx's PurchasesResult.
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library's data class, results compare by identity only.
 */
public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> list;

    public PurchasesResult(BillingResult billingResult, List<Purchase> list) {
        this.billingResult = billingResult;
        this.list = list;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<Purchase> getPurchasesList() {
        return list;
    }
}
