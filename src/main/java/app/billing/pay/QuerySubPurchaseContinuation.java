package app.billing.pay;

@F7.e_2(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {472, 493, 509, 518, 522, 530}, m = "querySubPurchase")
public final class QuerySubPurchaseContinuation extends F7.c {
    public final BillingPayClient client;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public int flags;
    public Object result;

    public QuerySubPurchaseContinuation(BillingPayClient payClient, D7.f_2 continuation) {
        super(continuation);
        this.client = payClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return BillingPayClient.queryUnacknowledgedPurchases(client, this);
    }
}
