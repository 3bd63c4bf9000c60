package app.billing.pay;

import L7.p;

import X7.A_2;

import android.app.Activity;

import app.billing.BillingManager;
import app.billing.Services;

import billing.listener.BillingUpdateListener;

import com.android.billingclient.api.BillingResult;

import crypto.XorCipher;

import z7.x;

@F7.e_2(c = "", f = "BillingPayBadge.kt", l = {83}, m = "invokeSuspend")
public final class LaunchBillingFlowWithResult extends F7.i_2 implements p {
    public final Activity $activity;
    public final BillingUpdateListener $params;
    public final String $productId;
    public final String $profileId;
    public final int $quantity;
    public final L7.l_2 $resultCallback;
    public final String $type;
    public final String $userId;
    public int label;

    public LaunchBillingFlowWithResult(Activity activity, String productId, String type, String userId, String profileId, int quantity, BillingUpdateListener listener, L7.l_2 resultCallback, D7.f_2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$productId = productId;
        this.$type = type;
        this.$userId = userId;
        this.$profileId = profileId;
        this.$quantity = quantity;
        this.$params = listener;
        this.$resultCallback = resultCallback;
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new LaunchBillingFlowWithResult(this.$activity, this.$productId, this.$type, this.$userId, this.$profileId, this.$quantity, this.$params, this.$resultCallback, continuation);
    }

    @Override // L7.p
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchBillingFlowWithResult) create((A_2) scope, (D7.f_2) continuation)).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E7.a_2 suspended = E7.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                byte[] bs = {};
                ByteStringHelper.codec.getClass();
                String message = XorCipher.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            z7.a_2.f(result);
            BillingResult billingResult = (BillingResult) result;
            this.$resultCallback.invoke(billingResult);
            return x.a;
        }
        z7.a_2.f(result);
        BillingManager.mutex.getClass();
        BillingManager billingManager = Services.instance;
        Activity activity = this.$activity;
        String productId = this.$productId;
        String type = this.$type;
        String userId = this.$userId;
        String profileId = this.$profileId;
        int quantity = this.$quantity;
        BillingUpdateListener listener = this.$params;
        this.label = 1;
        result = billingManager.launchBillingFlow(activity, productId, type, userId, profileId, quantity, listener, this);
        if (result == suspended) {
            return suspended;
        }
        BillingResult billingResult = (BillingResult) result;
        this.$resultCallback.invoke(billingResult);
        return x.a;
    }
}
