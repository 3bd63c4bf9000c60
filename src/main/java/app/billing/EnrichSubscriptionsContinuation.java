/*
 * Holds the saved locals of BillingManager.enrichSubscriptions between suspension points: the
 * list, its iterators and the current SKU details. On resume, invokeSuspend records the result and
 * calls the method again with this object, where the method finds its state.
 */
package app.billing;

import com.billing.pay.db.AugmentedSkuDetails;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.enrichSubscriptions.
public final class EnrichSubscriptionsContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public Object savedList;
    public Iterator localIter;
    public AugmentedSkuDetails currentDetails;
    public Object data;
    public int resultState;
    public BillingManager stateOwner;
    public Iterable skuList;
    public Iterator iterator;
    public AugmentedSkuDetails sku;
    public Object result;
    public int label;
    public final BillingManager owner;

    public EnrichSubscriptionsContinuation(BillingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        data = result;
        resultState |= 0x80000000;
        // Nulls stand in for the arguments because the resumed call takes its state from this
        // object.
        return owner.enrichSubscriptions(null, null, this);
    }
}
