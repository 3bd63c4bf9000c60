package a.a.a.repository;

import A7.p;

import M7.E;
import M7.l_2;

import app.billing.pay.ByteStringHelper;

import app.billing.verify.PurchaseQuery;

import connection.BillingConnector;

import crypto.XorCipher;

import android.app.Application;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import z7.f_2;
import z7.x;

/**
 * Delegating purchase API that mirrors consumed and acknowledged purchases in in-memory lists.
 */
public final class PurchaseRepository implements PurchaseApi, PurchaseQuery
{
    public final PurchaseApi delegate;
    public final f_2 purchaseCache = z7.a_2.d(PurchasesFactory.INSTANCE);
    public final f_2 pendingPurchases = z7.a_2.d(CachedPurchasesFactory.INSTANCE);

    public PurchaseRepository(final PurchaseApi delegate)
    {
        l_2.f(delegate, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.delegate = delegate;
    }

    @Override
    public Object queryPurchases(D7.f_2 continuation) {
        return this.delegate.queryPurchases(continuation);
    }

    @Override
    public Object querySkuDetails(final String skuType, final D7.f_2 continuation) {
        return this.delegate.querySkuDetails(skuType, continuation);
    }

    @Override
    public VipStatus getVipStatus() {
        return this.delegate.getVipStatus();
    }

    @Override
    public Object launchPurchaseFlow(final AugmentedSkuDetails skuDetails, final boolean upgradeIfRunning, final D7.f_2 continuation) {
        return this.delegate.launchPurchaseFlow(skuDetails, upgradeIfRunning, continuation);
    }

    @Override
    public Object fetchSkuDetails(final List<? extends SkuDetails> list, D7.f_2 continuation) {
        return this.delegate.fetchSkuDetails(list, continuation);
    }

    @Override
    public Object fetchProductDetails(final List<ProductDetails> list, D7.f_2 continuation) {
        return this.delegate.fetchProductDetails(list, continuation);
    }

    @Override
    public Object queryPurchaseHistory(String skuType, final D7.f_2 continuation) {
        return this.delegate.queryPurchaseHistory(skuType, continuation);
    }

    @Override
    public List<Purchase> getPurchaseHistory() {
        return (List<Purchase>) this.pendingPurchases.getValue();
    }

    @Override
    public void initialize(final BillingConnector connector, final Application application, final long skuDetailsUpdatePeriod) {
        l_2.f(connector, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        l_2.f(application, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        this.delegate.initialize(connector, application, skuDetailsUpdatePeriod);
    }

    @Override
    public Object consumePurchase(Purchase purchase, String purchaseToken, D7.f_2 continuation) {
        final List<Purchase> purchases = this.getActivePurchases();
        purchases.clear();
        purchases.add(purchase);
        return this.delegate.consumePurchase(purchase, purchaseToken, continuation);
    }

    @Override
    public List<Purchase> getActivePurchases() {
        return (List<Purchase>) this.purchaseCache.getValue();
    }

    @Override
    public Object clearPurchases(D7.f_2 continuation) {
        this.getActivePurchases().clear();
        final Object o = this.delegate.clearPurchases(continuation);
        if (o == E7.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return x.a;
    }

    @Override
    public Object acknowledgePurchase(Purchase purchase, String purchaseToken, D7.f_2 continuation) {
        final List<Purchase> history = this.getPurchaseHistory();
        final L7.l_2 sameOrder = new OrderIdMatcher(purchase);
        l_2.f(history, "<this>");
        // Drop every earlier entry with the same order id before adding the purchase again
        if (!(history instanceof RandomAccess)) {
            if (history instanceof N7.a_2 && !(history instanceof N7.b_2)) {
                E.e(history, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable<Purchase> iterable;
            try {
                iterable = (Iterable) history;
            } catch (ClassCastException e) {
                l_2.l(e, E.class.getName());
                throw e;
            }
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if ((Boolean) sameOrder.invoke(iterator.next())) {
                    iterator.remove();
                }
            }
        } else {
            int lastIndex = p.I(history);
            int index = 0;
            if (lastIndex >= 0) {
                int kept = 0;
                while (true) {
                    Object element = history.get(index);
                    if (!(Boolean) sameOrder.invoke(element)) {
                        if (kept != index) {
                            ((List) history).set(kept, element);
                        }
                        kept++;
                    }
                    if (index == lastIndex) {
                        index = kept;
                        break;
                    }
                    index++;
                }
            }
            if (index < history.size()) {
                int removeIndex = p.I(history);
                if (index <= removeIndex) {
                    while (true) {
                        history.remove(removeIndex);
                        if (removeIndex == index) {
                            break;
                        }
                        removeIndex--;
                    }
                }
            }
        }
        this.getPurchaseHistory().add(purchase);
        final Object acknowledgePurchase = this.delegate.acknowledgePurchase(purchase, purchaseToken, continuation);
        if (acknowledgePurchase == E7.a_2.COROUTINE_SUSPENDED) {
            return acknowledgePurchase;
        }
        return x.a;
    }

    @Override
    public Object removeSkus(final List<String> list, D7.f_2 continuation) {
        this.getPurchaseHistory().clear();
        final Object o = this.delegate.removeSkus(list, continuation);
        if (o == E7.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return x.a;
    }

}
