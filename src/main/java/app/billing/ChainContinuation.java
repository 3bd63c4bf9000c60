package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.verifyPurchase.
public final class ChainContinuation extends ContinuationImpl {
    public BillingManager stateOwner;
    public String orderId;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        return BillingManager.verifyPurchase(null, null, null, null, null, null, null, null, null, 0, null, null, this);
    }

    public ChainContinuation(Continuation completion) {
        super(completion);
    }
}
