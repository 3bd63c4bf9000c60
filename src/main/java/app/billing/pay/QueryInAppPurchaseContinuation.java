package app.billing.pay;

@F7.e_2(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {553, 574, 591, 600, 606, 614, 627}, m = "queryInAppPurchase")
public final class QueryInAppPurchaseContinuation extends F7.c {
    public final BillingPayClient client;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public int flags;
    public Object result;


    public QueryInAppPurchaseContinuation(BillingPayClient payClient, D7.f_2 continuation) {
        super(continuation);
        this.client = payClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;

        return BillingPayClient.queryPurchasesAndProcess(client,  this);
    }
}
