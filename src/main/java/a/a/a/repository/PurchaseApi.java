package a.a.a.repository;

import D7.f_2;

import android.app.Application;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import connection.BillingConnector;

import java.util.List;

public interface PurchaseApi
{
    void initialize(BillingConnector connector, Application application, long timeoutMillis);

    Object acknowledgePurchase(Purchase purchase, String accessToken, f_2 continuation);

    Object clearPurchases(f_2 continuation);

    Object consumePurchase(Purchase purchase, String accessToken, f_2 continuation);

    Object fetchProductDetails(List<ProductDetails> list, f_2 continuation);

    Object fetchSkuDetails(List<? extends SkuDetails> list, f_2 continuation);

    Object queryPurchases(f_2 continuation);

    Object queryPurchaseHistory(String skuType, f_2 continuation);

    Object querySkuDetails(String skuType, f_2 continuation);

    Object launchPurchaseFlow(AugmentedSkuDetails skuDetails, boolean upgradeIfRunning, f_2 continuation);

    VipStatus getVipStatus();

    Object removeSkus(List<String> skuType, f_2 continuation);
}
