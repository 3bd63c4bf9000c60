/*
 * Keeps the saved state of BillingPayClient's subscription query across suspension: the purchase
 * result, the iterator and up to five saved values. On resume, invokeSuspend stores the value and
 * re-enters querySubscriptionsAndProcess with the client and this object.
 */
package app.billing.pay;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {472, 493, 509, 518, 522, 530}, m = "querySubPurchase")
public final class QuerySubscriptionContinuation extends ContinuationImpl {
    // BillingPayClient reads the state under these names.
    public int label;
    public Object purchasesResult;
    public Object pending;
    public Object current;
    public Object iterator;
    public BillingPayClient client;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public int flags;
    public Object result;

    public QuerySubscriptionContinuation(BillingPayClient payClient, Continuation continuation) {
        super(continuation);
        this.client = payClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE is the sign bit; it is set on both flags and label so the re-entered
        // call sees a resumed continuation.
        this.flags |= Integer.MIN_VALUE;
        this.label |= Integer.MIN_VALUE;
        return BillingPayClient.querySubscriptionsAndProcess(client, this);
    }
}
