/*
 * Consumes a Play Billing purchase inside a coroutine and returns whether the consume call
 * succeeded. It returns false early if the purchase is not in the purchased state or the billing
 * client is not ready. Otherwise it gets a status from CheckConsumeCoroutine on the IO dispatcher,
 * and only status 2 leads to consumePurchase on the client's BillingClient. Unlike the acknowledge
 * flow, it has no shortcut for a purchase that was already handled. Once the status is known, each
 * return calls finishPurchase on the shared purchase state.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.Purchase;

/**
 * The label field records the resume point: 0 starts the checks, 1 resumes with the Integer
 * status, and 2 resumes with the ConsumeResult.
 */
@DebugMetadata(c = "com.billing.pay.BillingPayClient$consumePurchase$2", f = "BillingPayClient.kt", l = {775, 789}, m = "invokeSuspend")
public final class ConsumePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingPayClient client;
    public int label;
    public final Purchase purchase;

    public ConsumePurchaseCoroutine(Purchase purchase, BillingPayClient billingPayClient, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.client = billingPayClient;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each new continuation gets a fresh instance with label 0 that keeps the same purchase
        // and client.
        return new ConsumePurchaseCoroutine(this.purchase, this.client, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((ConsumePurchaseCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Starts as false and becomes true only when the consume response code is 0.
        boolean consumed = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object value = result;
        steps:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // A label other than 0, 1 or 2 is never set by this lambda, so resuming
                        // with it is an illegal state.
                        byte[] bytes = new byte[0];
                        ByteStringHelper byteStringHelper = ByteStringHelper.codec;
                        byteStringHelper.getClass();
                        throw new IllegalStateException(XorCipher.xorDecode(bytes, new byte[]{}));
                    }
                    // On label 2, value holds the ConsumeResult and the break skips ahead to
                    // checking it.
                    ResultKt.throwOnFailure(result);
                    break steps;
                }
                // On label 1, value holds the IO status and control falls through to the status
                // test.
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // State 1 is PURCHASED; any other state returns false without calling
                // finishPurchase.
                if (this.purchase.getPurchaseState() != 1) {
                    return Boolean.FALSE;
                }
                if (!this.client.billingClient.isReady()) {
                    return Boolean.FALSE;
                }
                CoroutineContext coroutineContext = Dispatchers.getIO();
                Purchase purchase = this.purchase;
                CheckConsumeCoroutine checkConsumeCoroutine = new CheckConsumeCoroutine(purchase, null);
                // The label is set before suspending so the resumed call continues at the status
                // test.
                this.label = 1;
                value = BuildersKt.withContext(coroutineContext, checkConsumeCoroutine, this);
                // If withContext suspended, the status arrives on a later invokeSuspend call, so
                // the suspended marker is returned now.
                if (value == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Only a handler status of 2 lets the purchase go on to be consumed.
            if (((Number) value).intValue() != 2) {
                // A status other than 2 closes the purchase in the shared state and returns false
                // without calling the billing library.
                BillingManager.mutex.getClass();
                BillingManager services = Services.instance;
                services.getPurchaseState().finishPurchase(this.purchase);
                return Boolean.FALSE;
            }
            ConsumeParams.Builder newBuilder = ConsumeParams.newBuilder();
            newBuilder.setPurchaseToken(this.purchase.getPurchaseToken());
            ConsumeParams consumeParams = newBuilder.build();
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            // Throws a NullPointerException if the builder returned null, before the consume
            // request is sent.
            Intrinsics.checkNotNullExpressionValue(consumeParams, XorCipher.xorDecode(bytes, new byte[]{}));
            BillingClient billingClient = this.client.billingClient;
            // Set before consumePurchase so the resumed run takes the label 2 branch with the
            // ConsumeResult.
            this.label = 2;
            value = BillingClientKotlinKt.consumePurchase(billingClient, consumeParams, this);
            if (value == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ConsumeResult consumeResult = (ConsumeResult) value;
        // The response code sits inside the ConsumeResult's BillingResult; 0 (OK) marks success,
        // any other value, say 8, leaves it false.
        if (consumeResult.getBillingResult().getResponseCode() == 0) {
            consumed = true;
        }
        if (!consumed) {
            // A failed consume is logged with the response code and the debug message, separated
            // by a fixed text.
            AppCallbackHolder logger = PurchaseUtils.getLogger();
            StringBuilder sb = new StringBuilder();
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            sb.append(XorCipher.xorDecode(bytes, new byte[]{}));
            sb.append(consumeResult.getBillingResult().getResponseCode());
            sb.append(XorCipher.xorDecode(new byte[0], new byte[]{}));
            sb.append(consumeResult.getBillingResult().getDebugMessage());
            logger.logInfo(sb.toString());
        }
        // Runs on success and on failure alike, so the purchase is closed in the shared state
        // whatever the consume outcome.
        BillingManager.mutex.getClass();
        BillingManager services = Services.instance;
        services.getPurchaseState().finishPurchase(this.purchase);
        return consumed;
    }
}
