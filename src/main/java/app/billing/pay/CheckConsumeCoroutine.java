/*
 * Runs one status check for a purchase inside a coroutine and returns the result as an Integer.
 * ConsumePurchaseCoroutine starts it on the IO dispatcher through withContext, and only a result
 * of 2 lets consumption go ahead. It has no suspension points, so invokeSuspend completes in a
 * single call.
 */
package app.billing.pay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.billing.BillingManager;
import app.billing.Services;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.android.billingclient.api.Purchase;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class CheckConsumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;

    public CheckConsumeCoroutine(Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // A null continuation is passed when this is constructed; withContext calls create with
        // the real one before it runs.
        return new CheckConsumeCoroutine(this.purchase, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((CheckConsumeCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BillingManager.mutex.getClass();
        BillingManager services = Services.instance;
        // Reads the shared purchase state through Services.instance, the same object the consume
        // flow later calls finishPurchase on.
        return new Integer(services.getPurchaseState().checkPurchase(this.purchase));
    }
}
