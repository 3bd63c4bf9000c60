/*
 * Acknowledges a Play Billing purchase inside a coroutine and returns whether it was acknowledged.
 * It returns false early if the purchase is not in the purchased state or the billing client is
 * not ready, and returns true at once if the purchase is already acknowledged. Otherwise it runs
 * CheckPurchaseStateCoroutine on the IO dispatcher to get a status from the shared purchase state,
 * and only status 2 leads to an acknowledge call on the client's BillingClient. Once that status
 * is known, each return calls finishPurchase on the same shared purchase state, whether the
 * purchase was skipped, acknowledged or refused.
 */
package app.billing.pay;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.net.AppCallbackHolder;

import app.billing.BillingManager;
import app.billing.Services;
import app.lifecycle.PurchaseUtils;
import crypto.XorCipher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * The label field records where invokeSuspend resumes: 0 starts the checks, 1 resumes with the
 * Integer status from the IO check, and 2 resumes with the BillingResult of the acknowledge call.
 */
@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {736, 751}, m = "invokeSuspend")
public final class AcknowledgePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the BillingClient that is checked for readiness and then asked to acknowledge.
    public final BillingPayClient client;
    public int label;
    public final Purchase purchase;

    // Arity 2 matches Function2; the continuation is the caller's, and the result is delivered to
    // it once the lambda finishes.
    public AcknowledgePurchaseCoroutine(Purchase purchase, BillingPayClient billingPayClient, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.client = billingPayClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a fresh instance for the new continuation that keeps the same purchase and client,
        // so each launch starts with label 0.
        return new AcknowledgePurchaseCoroutine(this.purchase, this.client, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and starts it with Unit, the usual first-run input.
        return ((AcknowledgePurchaseCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Starts as true and is cleared only when the acknowledge call reports a non-zero response
        // code.
        boolean acknowledged = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object value = result;
        steps:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Any label other than 0, 1 or 2 is not a state this lambda ever sets, so
                        // resuming with it is treated as an illegal state.
                        byte[] bytes = new byte[0];
                        ByteStringHelper byteStringHelper = ByteStringHelper.codec;
                        byteStringHelper.getClass();
                        throw new IllegalStateException(XorCipher.xorDecode(bytes, new byte[]{}));
                    }
                    // On label 2, value already holds the BillingResult, so breaking out of the
                    // block jumps straight to checking the response.
                    ResultKt.throwOnFailure(result);
                    break steps;
                }
                // On label 1, value holds the status from the IO check and control falls through
                // to the status test below.
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // State 1 is PURCHASED; a pending or unspecified purchase returns false without
                // touching the shared purchase state.
                if (this.purchase.getPurchaseState() != 1) {
                    return Boolean.FALSE;
                }
                if (this.purchase.isAcknowledged()) {
                    return Boolean.TRUE;
                }
                // No reconnect is tried here; an unready client simply yields false.
                if (!this.client.billingClient.isReady()) {
                    return Boolean.FALSE;
                }
                CoroutineContext coroutineContext = Dispatchers.getIO();
                Purchase purchase = this.purchase;
                CheckPurchaseStateCoroutine checkPurchaseStateCoroutine = new CheckPurchaseStateCoroutine(purchase, null);
                // The label is set before suspending, so that when withContext resumes this lambda
                // it continues at the status check.
                this.label = 1;
                value = BuildersKt.withContext(coroutineContext, checkPurchaseStateCoroutine, this);
                // The suspended marker means the result will arrive on a later invokeSuspend call,
                // so control goes back to the caller now.
                if (value == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Only a handler status of 2 lets the purchase go on to be acknowledged.
            if (((Number) value).intValue() != 2) {
                // Any status other than 2, for example 0 or 1, closes the purchase in the shared
                // state and reports false without calling the billing library.
                BillingManager.mutex.getClass();
                BillingManager services = Services.instance;
                services.getPurchaseState().finishPurchase(this.purchase);
                return Boolean.FALSE;
            }
            AcknowledgePurchaseParams.Builder newBuilder = AcknowledgePurchaseParams.newBuilder();
            newBuilder.setPurchaseToken(this.purchase.getPurchaseToken());
            AcknowledgePurchaseParams acknowledgePurchaseParams = newBuilder.build();
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            // Throws a NullPointerException if the builder returned null, before any request is
            // sent.
            Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, XorCipher.xorDecode(bytes, new byte[]{}));
            BillingClient billingClient = this.client.billingClient;
            // Set before the acknowledge call so the resumed run takes the label 2 branch with the
            // BillingResult.
            this.label = 2;
            value = BillingClientKotlinKt.acknowledgePurchase(billingClient, acknowledgePurchaseParams, this);
            if (value == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        BillingResult billingResult = (BillingResult) value;
        // Code 0 is OK and keeps true; any other code, say 6, turns the result false.
        if (billingResult.getResponseCode() != 0) {
            acknowledged = false;
        }
        if (!acknowledged) {
            // A failure is logged with the response code and the library's debug message,
            // separated by a fixed text.
            AppCallbackHolder logger = PurchaseUtils.getLogger();
            StringBuilder sb = new StringBuilder();
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            sb.append(XorCipher.xorDecode(bytes, new byte[]{}));
            sb.append(billingResult.getResponseCode());
            sb.append(XorCipher.xorDecode(new byte[0], new byte[]{}));
            sb.append(billingResult.getDebugMessage());
            logger.logInfo(sb.toString());
        }
        // Reached both on success and on failure, so the purchase is closed in the shared state
        // whatever the acknowledge outcome.
        BillingManager.mutex.getClass();
        BillingManager services = Services.instance;
        services.getPurchaseState().finishPurchase(this.purchase);
        return acknowledged;
    }
}
