package app.billing;

import com.billing.pay.db.AugmentedSkuDetails;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.updateSkuDetails.
public final class SkuDetailsContinuation extends ContinuationImpl {
    public BillingManager stateOwner;
    public Iterable skuList;
    public Iterator iterator;
    public AugmentedSkuDetails sku;
    public Object result;
    public int label;
    public final BillingManager owner;

    public SkuDetailsContinuation(BillingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        return owner.updateSkuDetails(null, null, this);
    }
}
