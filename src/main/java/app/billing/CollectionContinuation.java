/*
 * Holds the locals and resume label of BillingManager.queryAugmentedDetails across its suspension
 * points. When resumed, invokeSuspend stores the incoming value, flags label and resultState
 * through their sign bit, and re-enters queryAugmentedDetails on the owning manager with this
 * object, so the method continues from the saved state instead of starting over.
 */
package app.billing;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of BillingManager.queryAugmentedDetails.
public final class CollectionContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public Object savedList;
    public Object savedValue;
    public Object localList;
    public Iterator localIter;
    public Object data;
    public int resultState;
    public BillingManager stateOwner;
    public Collection collection;
    public Object element;
    public Collection copy;
    public Iterator iterator;
    public Object result;
    public int label;
    /**
     * The manager whose queryAugmentedDetails is re-entered on each resume.
     */
    public final BillingManager owner;

    /**
     * completion is the caller's continuation, resumed once queryAugmentedDetails finally returns
     * a value.
     */
    public CollectionContinuation(BillingManager owner, ContinuationImpl completion) {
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
        return owner.queryAugmentedDetails(null, null, this);
    }
}
