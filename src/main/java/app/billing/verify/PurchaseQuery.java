package app.billing.verify;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseQuery {

    List<Purchase> getActivePurchases();

    List<Purchase> getPurchaseHistory();
}
