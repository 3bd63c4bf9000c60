package app.billing.pay;

import L7.p;

import crypto.XorCipher;

import app.lifecycle.PurchaseUtils;

import app.net.AppCallbackHolder;

import z7.x;

@F7.e_2(c = "", f = "BillingPayClient.kt", l = 930, m = "invokeSuspend")
public final class ConnectionWaitCoroutine extends F7.i_2 implements p {

    public int savedAttempt;
    public Object clientRef;
    public int label;

    public final BillingPayClient client;
    public final int attempt;

    public ConnectionWaitCoroutine(BillingPayClient billingPayClient, int i, D7.f_2 continuation) {
        super(2, continuation);
        this.client = billingPayClient;
        this.attempt = i;
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new ConnectionWaitCoroutine(client, attempt, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ConnectionWaitCoroutine(client, attempt, (D7.f_2) completion).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E7.a_2 coroutinesingletons = E7.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            z7.a_2.f(result);
            if (this.client.billingClient.isReady()) {
                return null;
            }
            BillingPayClient payClient = this.client;
            int currentAttempt = this.attempt;
            this.clientRef = payClient;
            this.savedAttempt = currentAttempt;
            this.label = 1;
            X7.l_2 continuation = new X7.l_2(1, e4.b_2.j(this));
            continuation.u();
            AppCallbackHolder logevent = PurchaseUtils.getLogger();
            byte[] data = {};
            logevent.logInfo(XorCipher.decode(data, new byte[]{}) + currentAttempt);
            payClient.billingClient.startConnection(new ConnectionStateListener(continuation, currentAttempt));
            result = continuation.t();
            if (result == coroutinesingletons) {
                return coroutinesingletons;
            }
        } else {
            if (i != 1) {
                byte[] data = {};
                throw new IllegalStateException(XorCipher.decode(data, new byte[]{}));
            }
            BillingPayClient savedClient = (BillingPayClient) this.clientRef;
            z7.a_2.f(result);
        }
        return result;
    }
}
