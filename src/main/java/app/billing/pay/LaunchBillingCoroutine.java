/*
 * Starts a one-time purchase flow in a coroutine from either SkuDetails or ProductDetails and
 * returns the BillingResult of the launch. It builds BillingFlowParams carrying the account and
 * profile identifiers, then suspends in the client's toPriceInfo with no offer token. The returned
 * price info is stored on the client as lastPrice before launchBillingFlow is called with the
 * activity. Any other details type ends at once with an ERROR result, and neither price info nor
 * the flow is touched.
 */
package app.billing.pay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.ListHelper;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import crypto.XorCipher;

/**
 * The label is 0 on the first run and 1 after toPriceInfo resumes it; the flowParams and client
 * fields carry state across that suspension.
 */
@DebugMetadata(c = "com.billing.pay.BillingPayClient$launchBilling$2", f = "BillingPayClient.kt", l = 448, m = "invokeSuspend")
public final class LaunchBillingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the BillingPayClient across the suspension so the label 1 branch can restore it.
     */
    public Object client;
    /**
     * Expected to be a SkuDetails or ProductDetails; any other type takes the error branch.
     */
    public final Object details;
    public int label;

    public final BillingPayClient payClient;
    public final Activity activity;
    public final String accountId;
    public final String profileId;

    /**
     * Holds the built BillingFlowParams across the suspension in toPriceInfo.
     */
    public Object flowParams;


    public LaunchBillingCoroutine(Object details, String accountId, String profileId, BillingPayClient billingPayClient, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.details = details;
        this.accountId = accountId;
        this.profileId = profileId;
        this.payClient = billingPayClient;
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance carries all the launch inputs to the new continuation and starts at
        // label 0.
        return new LaunchBillingCoroutine(this.details, this.accountId, this.profileId, this.payClient, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchBillingCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        BillingFlowParams billingFlowParams;
        BillingPayClient billingPayClient;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            Object item = this.details;
            // The SkuDetails path attaches the details directly to the flow builder.
            if (item instanceof SkuDetails) {
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setObfuscatedAccountId(this.accountId);
                flowBuilder.setObfuscatedProfileId(this.profileId);
                flowBuilder.setSkuDetails((SkuDetails) this.details);
                billingFlowParams = flowBuilder.build();

            } else if (item instanceof ProductDetails) {
                // The ProductDetails path wraps the details in a ProductDetailsParams with no
                // offer token and passes it as a one-item list.
                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                productParamsBuilder.setProductDetails((ProductDetails) this.details);
                BillingFlowParams.ProductDetailsParams productDetailsParams = productParamsBuilder.build();
                byte[] bytes = new byte[0];
                ByteStringHelper byteStringHelper = ByteStringHelper.codec;
                byteStringHelper.getClass();
                // Throws a NullPointerException if the built params are null.
                Intrinsics.checkNotNullExpressionValue(productDetailsParams, XorCipher.xorDecode(bytes, new byte[]{}));
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setObfuscatedAccountId(this.accountId);
                flowBuilder.setObfuscatedProfileId(this.profileId);
                flowBuilder.setProductDetailsParamsList(ListHelper.listOf(productDetailsParams));
                billingFlowParams = flowBuilder.build();

            } else {
                // For an unsupported details type, for example a String, it returns a built ERROR
                // BillingResult without suspending or changing lastPrice.
                BillingResult.Builder resultBuilder = BillingResult.newBuilder();
                byte[] bytes = new byte[0];
                ByteStringHelper byteStringHelper = ByteStringHelper.codec;
                byteStringHelper.getClass();
                return resultBuilder.setDebugMessage(XorCipher.xorDecode(bytes, new byte[]{}))
                        .setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
            }
            Intrinsics.checkNotNull(billingFlowParams);

            billingPayClient = this.payClient;
            Object itemForPrice = this.details;
            // Saving the params and client before suspending lets the label 1 branch rebuild the
            // local state.
            this.flowParams = billingFlowParams;
            this.client = billingPayClient;
            this.label = 1;
            // A null offer token asks for the price of the item as a one-time product.
            Object priceInfo = billingPayClient.toPriceInfo(itemForPrice, null);
            // If toPriceInfo suspended, the price info arrives on the label 1 call instead.
            if (priceInfo == coroutineSingletons) {
                return coroutineSingletons;
            }
            result = priceInfo;
        } else if (label == 1) {
            // The values saved before the suspension are restored here, since locals are not kept
            // across it.
            billingPayClient = (BillingPayClient) this.client;
            billingFlowParams = (BillingFlowParams) this.flowParams;
            ResultKt.throwOnFailure(result);
        } else {
            // Any label other than 0 or 1 is an illegal resume state.
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            throw new IllegalStateException(XorCipher.xorDecode(bytes, new byte[]{}));
        }
        // The price is stored before the flow opens, so lastPrice describes the item being bought.
        billingPayClient.lastPrice = (BillingPayClient.PriceInfo) result;
        // launchBillingFlow's result only tells whether the flow launched; the purchase outcome
        // comes through the billing library's purchases-updated listener.
        return this.payClient.billingClient.launchBillingFlow(this.activity, billingFlowParams);

    }
}
