package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.acknowledgePurchase.
public final class FirstContinuation extends ContinuationImpl {
    public Object stateA;
    public Object stateB;
    public int label;
    public final BillingManager owner;

    public FirstContinuation(BillingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        stateB = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        return owner.acknowledgePurchase(null, null, this);
    }
}
