/*
 * Keeps the saved state of BillingManager.queryFirstProductDetails across suspension;
 * invokeSuspend stores the result in stateB and data, then calls the method again with this
 * object.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.queryFirstProductDetails.
public final class QueryFirstProductDetailsContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public Object stateOwner;
    public Object data;
    public int resultState;
    public Object stateA;
    public Object stateB;
    public int label;
    public final BillingManager owner;

    public QueryFirstProductDetailsContinuation(BillingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        stateB = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        data = result;
        resultState |= 0x80000000;
        // The method is re-entered with null arguments and this object, from which it takes its
        // saved state.
        return owner.queryFirstProductDetails(null, null, this);
    }
}
