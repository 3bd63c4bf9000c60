/*
 * Launches the same purchase flow as LaunchBillingFlow but delivers the outcome. The result of
 * launchBillingFlow is cast to a Play Billing BillingResult and handed to resultCallback. The
 * callback is reached on either path: directly in state 0 when the call returns without
 * suspending, or in state 1 when the coroutine is resumed with the result. throwOnFailure rethrows
 * a failed result before the cast, so the callback only sees results that completed normally.
 * create copies every captured value, including the callback, into a new instance.
 */
package app.billing.pay;


import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import app.billing.BillingManager;
import app.billing.Services;

import billing.listener.BillingUpdateListener;

import com.android.billingclient.api.BillingResult;

import crypto.XorCipher;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayBadge.kt", l = {83}, m = "invokeSuspend")
public final class LaunchBillingFlowWithResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final BillingUpdateListener listener;
    public final String productId;
    public final String profileId;
    public final int quantity;
    // Receives the BillingResult once per run, on whichever path completes the launch call; it is
    // invoked without a null check.
    public final Function1 resultCallback;
    public final String type;
    public final String userId;
    // 0 before launching and 1 after the launch call was issued; any other value throws.
    public int label;

    public LaunchBillingFlowWithResult(Activity activity, String productId, String type, String userId, String profileId, int quantity, BillingUpdateListener listener, Function1 resultCallback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.productId = productId;
        this.type = type;
        this.userId = userId;
        this.profileId = profileId;
        this.quantity = quantity;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the purchase arguments and callback come from this
        // instance.
        return new LaunchBillingFlowWithResult(this.activity, this.productId, this.type, this.userId, this.profileId, this.quantity, this.listener, this.resultCallback, continuation);
    }

    @Override // Function2
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchBillingFlowWithResult) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                byte[] bs = {};
                ByteStringHelper.codec.getClass();
                String message = XorCipher.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            // Resumption path: the value handed to invokeSuspend is what launchBillingFlow
            // produced.
            ResultKt.throwOnFailure(result);
            // The cast expects a BillingResult; any other type raises ClassCastException here
            // before the callback runs.
            BillingResult billingResult = (BillingResult) result;
            this.resultCallback.invoke(billingResult);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        BillingManager.mutex.getClass();
        BillingManager billingManager = Services.instance;
        Activity activity = this.activity;
        String productId = this.productId;
        String type = this.type;
        String userId = this.userId;
        String profileId = this.profileId;
        int quantity = this.quantity;
        BillingUpdateListener listener = this.listener;
        // Set before the call so that resumption enters state 1, where the callback is invoked,
        // instead of launching again.
        this.label = 1;
        result = billingManager.launchBillingFlow(activity, productId, type, userId, profileId, quantity, listener, this);
        if (result == suspended) {
            return suspended;
        }
        // Non-suspending path: the same cast and callback as on resumption, so the caller sees one
        // behaviour whether or not the launch suspended.
        BillingResult billingResult = (BillingResult) result;
        this.resultCallback.invoke(billingResult);
        return Unit.INSTANCE;
    }
}
