// Stand-in for billing-ktx's SkuDetailsResult.
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library's data class, results compare by identity only.
 */
public final class SkuDetailsResult {
    private final BillingResult billingResult;
    private final List<SkuDetails> list;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> list) {
        this.billingResult = billingResult;
        this.list = list;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<SkuDetails> getSkuDetailsList() {
        return list;
    }
}
