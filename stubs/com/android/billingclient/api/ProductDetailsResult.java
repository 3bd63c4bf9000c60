// Stand-in for billing-ktx's ProductDetailsResult.
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library's data class, results compare by identity only.
 */
public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> list;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> list) {
        this.billingResult = billingResult;
        this.list = list;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return list;
    }
}
