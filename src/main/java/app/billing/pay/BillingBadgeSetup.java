/*
 * Runs restorePurchases on the shared BillingManager from Services.instance as a suspendable
 * coroutine body that captures no state. invokeSuspend is a two-state machine keyed on label. In
 * state 0 it makes the call and returns the suspension marker if the call suspends. State 1 is
 * entered when the call resumes and only checks the delivered result for failure. invoke builds a
 * fresh instance through create and starts it with Unit, so each launch gets its own label.
 */
package app.billing.pay;


import kotlinx.coroutines.CoroutineScope;

import app.billing.BillingManager;
import app.billing.Services;

import crypto.XorCipher;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayBadge.kt", l = {98}, m = "invokeSuspend")
public final class BillingBadgeSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 before the call and 1 after it has been issued; invokeSuspend rejects any
    // other value.
    public int label;

    public BillingBadgeSetup(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the continuation carries over to the new instance.
        return new BillingBadgeSetup(continuation);
    }

    @Override // Function2
    public Object invoke(Object scope, Object continuation) {
        return ((BillingBadgeSetup) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            // Any label other than 0 or 1 is a state this machine never sets, so it throws
            // IllegalStateException.
            if (state != 1) {
                byte[] bs = {};
                ByteStringHelper.codec.getClass();
                String message = XorCipher.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            // Resumed after restorePurchases suspended: a failed result is rethrown here,
            // otherwise it is dropped and Unit is returned.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingManager.mutex.getClass();
            BillingManager billingManager = Services.instance;
            // label is set before the call so that, when restorePurchases resumes this
            // continuation, invokeSuspend takes the state-1 branch instead of issuing the call
            // again.
            this.label = 1;
            outcome = billingManager.restorePurchases(this);
            if (outcome == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
