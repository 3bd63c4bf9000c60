/*
 * Suspend lambda that asks the manager's BillingPayClient for purchases. invokeSuspend is a state
 * machine on label: 0 runs the first step, 1 resumes after queryPurchasesAsync, and 2 only checks
 * the result. Any other label throws IllegalStateException. create and invoke each build a fresh
 * instance bound to the same manager, so every run starts at label 0 with its own state. The block
 * always completes with Unit.
 */
package app.billing;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.billing.pay.BillingPayClient;
import app.billing.pay.ByteStringHelper;

import crypto.XorCipher;

import util.StringUtils;

// Suspend block that loads the list from the manager's pay client.
public final class LoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BillingManager manager;

    public LoadContinuation(BillingManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadContinuation(manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not passed on; the new instance starts with Unit as its initial
        // result.
        return new LoadContinuation(manager, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    byte[] bs = {};
                    ByteStringHelper.codec.getClass();
                    String message = XorCipher.decode(bs, new byte[]{});
                    throw new IllegalStateException(message);
                }
                ResultKt.throwOnFailure(result);
            } else {
                // throwOnFailure rethrows the exception carried by a failed result, so a failed
                // query ends the block with that error.
                ResultKt.throwOnFailure(result);
                List inAppOrderIds = (List) result;
            }
        } else {
            ResultKt.throwOnFailure(result);
            // billingDelegate must be assigned before this block runs; otherwise the next step
            // throws.
            BillingPayClient billingDelegate = manager.billingDelegate;
            if (billingDelegate == null) {
                byte[] bs = {};
                StringUtils.throwUninitialized(ByteStringHelper.codec, bs, new byte[]{});
                throw null;
            }
            // label is set before the call, so that a later resume enters the branch for state 1
            // and does not issue the query again.
            label = 1;
            result = billingDelegate.queryPurchasesAsync(this);
            // On suspension the marker goes back to the caller; the client later resumes this
            // continuation with the list as result.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
            List inAppOrderIds = (List) result;
        }
        return Unit.INSTANCE;
    }
}
