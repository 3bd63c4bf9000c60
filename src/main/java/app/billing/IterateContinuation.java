package app.billing;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.restorePurchases.
public final class IterateContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public Object data;
    public int resultState;
    public BillingManager stateOwner;
    public Iterator iterator;
    public Object result;
    public int label;
    public final BillingManager owner;

    public IterateContinuation(BillingManager owner, ContinuationImpl completion) {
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
        return owner.restorePurchases(this);
    }
}
