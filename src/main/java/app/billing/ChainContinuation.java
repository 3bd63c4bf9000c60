package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.purchaseAndReport.
public final class ChainContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public String token;
    public Object data;
    public int resultState;
    public BillingManager stateOwner;
    public String orderId;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        data = result;
        resultState |= 0x80000000;
        return BillingManager.purchaseAndReport(null, null, null, null, null, null, null, null, null, 0, null, null, this);
    }

    public ChainContinuation(Continuation completion) {
        super(completion);
    }
}
