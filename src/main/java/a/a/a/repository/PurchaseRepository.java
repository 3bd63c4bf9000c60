/*
 * Wraps another PurchaseApi and forwards every call to it, while keeping two lazily created
 * in-memory purchase lists. consumePurchase resets the active list to hold only the consumed
 * purchase, and clearPurchases empties it; acknowledgePurchase removes history entries with the
 * same order id and appends the purchase, and removeSkus empties the history. Each local list
 * change happens before the delegate call. clearPurchases, acknowledgePurchase and removeSkus pass
 * a suspension marker up and otherwise return Unit, discarding the delegate's result.
 */
package a.a.a.repository;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterable;
import kotlin.jvm.internal.Intrinsics;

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

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Delegating purchase API that mirrors consumed and acknowledged purchases in in-memory lists.
 */
public final class PurchaseRepository implements PurchaseApi, PurchaseQuery
{
    /**
     * Receives every billing call; this class adds only list bookkeeping around it.
     */
    public final PurchaseApi delegate;
    /**
     * Backs getActivePurchases; the list is built on first access and then reused, so every caller
     * shares and mutates the same instance.
     */
    public final Lazy purchaseCache = LazyKt.lazy(PurchasesFactory.INSTANCE);
    /**
     * Backs getPurchaseHistory; a different factory supplies a separate ArrayList, so the two
     * lists are never the same object.
     */
    public final Lazy pendingPurchases = LazyKt.lazy(CachedPurchasesFactory.INSTANCE);

    public PurchaseRepository(final PurchaseApi delegate)
    {
        // Rejects a null delegate before the field is set, so every forwarding method can
        // dereference it.
        Intrinsics.checkNotNullParameter(delegate, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.delegate = delegate;
    }

    /**
     * Pure pass-through, like the query, flow and detail methods after it; none of these touch the
     * local lists.
     */
    @Override
    public Object queryPurchases(Continuation continuation) {
        return this.delegate.queryPurchases(continuation);
    }

    @Override
    public Object querySkuDetails(final String skuType, final Continuation continuation) {
        return this.delegate.querySkuDetails(skuType, continuation);
    }

    @Override
    public VipStatus getVipStatus() {
        return this.delegate.getVipStatus();
    }

    @Override
    public Object launchPurchaseFlow(final AugmentedSkuDetails skuDetails, final boolean upgradeIfRunning, final Continuation continuation) {
        return this.delegate.launchPurchaseFlow(skuDetails, upgradeIfRunning, continuation);
    }

    @Override
    public Object fetchSkuDetails(final List<? extends SkuDetails> list, Continuation continuation) {
        return this.delegate.fetchSkuDetails(list, continuation);
    }

    @Override
    public Object fetchProductDetails(final List<ProductDetails> list, Continuation continuation) {
        return this.delegate.fetchProductDetails(list, continuation);
    }

    @Override
    public Object queryPurchaseHistory(String skuType, final Continuation continuation) {
        return this.delegate.queryPurchaseHistory(skuType, continuation);
    }

    @Override
    public List<Purchase> getPurchaseHistory() {
        // Returns the live list rather than a copy, so changes made by callers persist into later
        // acknowledgePurchase and removeSkus calls.
        return (List<Purchase>) this.pendingPurchases.getValue();
    }

    @Override
    public void initialize(final BillingConnector connector, final Application application, final long skuDetailsUpdatePeriod) {
        Intrinsics.checkNotNullParameter(connector, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(application, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        // Only the connector and application are null-checked; the period is passed on unchanged.
        this.delegate.initialize(connector, application, skuDetailsUpdatePeriod);
    }

    @Override
    public Object consumePurchase(Purchase purchase, String purchaseToken, Continuation continuation) {
        // Clearing before adding leaves the active list holding exactly one entry, this purchase,
        // whatever the delegate then does.
        final List<Purchase> purchases = this.getActivePurchases();
        purchases.clear();
        purchases.add(purchase);
        // The delegate's result, including a suspension marker, is returned as is, unlike the
        // other list-updating methods, which map it to Unit.
        return this.delegate.consumePurchase(purchase, purchaseToken, continuation);
    }

    @Override
    public List<Purchase> getActivePurchases() {
        return (List<Purchase>) this.purchaseCache.getValue();
    }

    @Override
    public Object clearPurchases(Continuation continuation) {
        // Emptied before the delegate runs, so the list stays empty even if that call suspends or
        // throws.
        this.getActivePurchases().clear();
        final Object o = this.delegate.clearPurchases(continuation);
        // A suspension marker is passed up so the caller suspends; any other delegate result is
        // replaced by Unit.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object acknowledgePurchase(Purchase purchase, String purchaseToken, Continuation continuation) {
        final List<Purchase> history = this.getPurchaseHistory();
        final Function1 sameOrder = new OrderIdMatcher(purchase);
        Intrinsics.checkNotNullParameter(history, "<this>");
        // Drop every earlier entry with the same order id before adding the purchase again
        if (!(history instanceof RandomAccess)) {
            // A Kotlin read-only collection is rejected with a ClassCastException instead of being
            // mutated.
            if (history instanceof KMappedMarker && !(history instanceof KMutableIterable)) {
                TypeIntrinsics.throwCce(history, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable<Purchase> iterable;
            try {
                iterable = (Iterable) history;
            } catch (ClassCastException e) {
                TypeIntrinsics.throwCce(e);
                throw e;
            }
            // Removing through the iterator keeps the traversal valid while matches are dropped in
            // a single pass.
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if ((Boolean) sameOrder.invoke(iterator.next())) {
                    iterator.remove();
                }
            }
        } else {
            // Random-access lists are compacted in place: each non-matching element is copied down
            // to slot kept, then the tail is trimmed. Example: order ids [A, B, A, C] with
            // purchase A put B at 0 and C at 1, kept ends at 2, and slots 3 then 2 are removed,
            // leaving [B, C].
            int lastIndex = CollectionsKt.getLastIndex(history);
            int index = 0;
            // An empty history has lastIndex -1, so index stays 0, the size check below fails and
            // nothing is removed.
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
                    // After the last element, index is reused to hold the count of kept elements,
                    // which is where trimming begins.
                    if (index == lastIndex) {
                        index = kept;
                        break;
                    }
                    index++;
                }
            }
            if (index < history.size()) {
                // Removing from the end backwards means no remaining element is shifted during the
                // trim.
                int removeIndex = CollectionsKt.getLastIndex(history);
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
        // Appended after filtering, so the history ends with exactly one entry carrying this
        // purchase's order id, placed last.
        this.getPurchaseHistory().add(purchase);
        final Object acknowledgePurchase = this.delegate.acknowledgePurchase(purchase, purchaseToken, continuation);
        if (acknowledgePurchase == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return acknowledgePurchase;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object removeSkus(final List<String> list, Continuation continuation) {
        // The whole history is cleared whatever skus are passed; only the delegate receives the
        // list.
        this.getPurchaseHistory().clear();
        final Object o = this.delegate.removeSkus(list, continuation);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

}
