/*
 * Suspends until the billing client is connected, and starts a connection only when the client is
 * not already ready. At label 0 a ready client returns null at once. Otherwise it saves the client
 * and attempt, moves to label 1 and calls startConnection with a ConnectionStateListener bound to
 * a cancellable continuation. It then returns either the suspension marker or a value that was
 * delivered straight away. When it resumes at label 1, the delivered BillingResult or null becomes
 * the result.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

import crypto.XorCipher;

import app.lifecycle.PurchaseUtils;

import app.net.AppCallbackHolder;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = 930, m = "invokeSuspend")
public final class ConnectionWaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Client and attempt are kept here across the suspension at label 1.
     */
    public int savedAttempt;
    public Object clientRef;
    /**
     * Label is 0 before the connection request and 1 after it; any other value is rejected.
     */
    public int label;

    public final BillingPayClient client;
    public final int attempt;

    public ConnectionWaitCoroutine(BillingPayClient billingPayClient, int i, Continuation continuation) {
        super(2, continuation);
        this.client = billingPayClient;
        this.attempt = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectionWaitCoroutine(client, attempt, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call gets a fresh instance, so label and saved state are never shared between runs.
        return new ConnectionWaitCoroutine(client, attempt, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            // A ready client needs no connection, so the result is null, the same value a
            // disconnect delivers, not a BillingResult.
            if (this.client.billingClient.isReady()) {
                return null;
            }
            BillingPayClient payClient = this.client;
            int currentAttempt = this.attempt;
            this.clientRef = payClient;
            this.savedAttempt = currentAttempt;
            // Label is set before startConnection, so a callback that resumes the coroutine enters
            // the label-1 branch.
            this.label = 1;
            CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
            // Cancellable mode 1 lets cancelling the caller end the wait; the listener's handlers
            // then only log.
            continuation.initCancellability();
            AppCallbackHolder logevent = PurchaseUtils.getLogger();
            byte[] data = {};
            logevent.logInfo(XorCipher.decode(data, new byte[]{}) + currentAttempt);
            payClient.billingClient.startConnection(new ConnectionStateListener(continuation, currentAttempt));
            // getResult gives the suspension marker unless a callback already resumed the
            // continuation during startConnection, in which case the value comes back directly.
            result = continuation.getResult();
            if (result == coroutinesingletons) {
                return coroutinesingletons;
            }
        } else {
            // Any label other than 0 or 1 means the coroutine was resumed in an invalid state.
            if (i != 1) {
                byte[] data = {};
                throw new IllegalStateException(XorCipher.decode(data, new byte[]{}));
            }
            BillingPayClient savedClient = (BillingPayClient) this.clientRef;
            ResultKt.throwOnFailure(result);
        }
        return result;
    }
}
