/*
 * Starts a purchase flow for a subscription, optionally replacing an existing one, in a coroutine,
 * and returns the BillingResult of the launch. For ProductDetails it attaches the selected offer
 * token; for SkuDetails it uses the details alone. When an old purchase token is given, it adds
 * SubscriptionUpdateParams with that token and the replacement mode. It then suspends in
 * toPriceInfo with the offer token, stores the result as the client's lastPrice, and only then
 * builds the params and calls launchBillingFlow. A details object of any other type returns an
 * ERROR result.
 */
package app.billing.pay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.ListHelper;

import android.app.Activity;
import android.text.TextUtils;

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
 * The label is 0 on the first run and 1 after toPriceInfo resumes it; paramsBuilder and client
 * hold state across that suspension.
 */
@DebugMetadata(c = "com.billing.pay.BillingPayClient$launchBilling$4", f = "BillingPayClient.kt", l = 706, m = "invokeSuspend")
public final class LaunchSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the BillingPayClient across the suspension so the label 1 branch can restore it.
     */
    public Object client;
    public final Object details;
    public int label;

    public final BillingPayClient payClient;
    public final Activity activity;
    public final String accountId;
    public final String profileId;

    /**
     * Holds the unbuilt flow builder across the suspension; build() is called only after the price
     * is known.
     */
    public Object paramsBuilder;
    /**
     * A null or empty token means a new subscription; any other value makes this launch a
     * replacement.
     */
    public final String oldPurchaseToken;
    /**
     * Used on the ProductDetails path and for the price lookup; the SkuDetails path does not
     * attach it to the flow.
     */
    public final String offerToken;
    /**
     * Passed as is to setSubscriptionReplacementMode, and read only when oldPurchaseToken is
     * non-empty.
     */
    public final int replacementMode;

    public LaunchSubscriptionCoroutine(Object details, String accountId, String profileId, String offerToken, String oldPurchaseToken, int replacementMode, BillingPayClient billingPayClient, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.details = details;
        this.accountId = accountId;
        this.profileId = profileId;
        this.offerToken = offerToken;
        this.oldPurchaseToken = oldPurchaseToken;
        this.replacementMode = replacementMode;
        this.payClient = billingPayClient;
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance carries every launch input, including the replacement settings, to the
        // new continuation.
        return new LaunchSubscriptionCoroutine(this.details, this.accountId, this.profileId, this.offerToken, this.oldPurchaseToken, this.replacementMode, this.payClient, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchSubscriptionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        BillingFlowParams.Builder builder;
        BillingPayClient billingPayClient;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            Object item = this.details;
            if (item instanceof SkuDetails) {
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setObfuscatedAccountId(this.accountId);
                flowBuilder.setObfuscatedProfileId(this.profileId);
                // The SkuDetails path attaches the details directly and ignores the offer token in
                // the flow params.
                flowBuilder.setSkuDetails((SkuDetails)  this.details);

                builder = flowBuilder;
            } else if (item instanceof ProductDetails) {
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setObfuscatedAccountId(this.accountId);
                flowBuilder.setObfuscatedProfileId(this.profileId);

                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                // The offer token selects which subscription offer of the product is bought.
                productParamsBuilder.setOfferToken(this.offerToken);
                productParamsBuilder.setProductDetails((ProductDetails)  this.details);

                flowBuilder.setProductDetailsParamsList(ListHelper.listOf(productParamsBuilder.build()));
                builder = flowBuilder;
            } else {
                // For an unsupported details type it returns an ERROR BillingResult at once,
                // without a price lookup or a flow launch.
                BillingResult.Builder resultBuilder = BillingResult.newBuilder();
                byte[] bytes = new byte[0];
                ByteStringHelper byteStringHelper = ByteStringHelper.codec;
                byteStringHelper.getClass();
                return resultBuilder.setDebugMessage(XorCipher.xorDecode(bytes, new byte[]{}))
                        .setResponseCode(BillingClient.BillingResponseCode.ERROR).build();
            }
            Intrinsics.checkNotNull(builder);

            // TextUtils.isEmpty is true for both null and "", so either of these skips the
            // replacement step.
            if (!TextUtils.isEmpty(this.oldPurchaseToken)) {
                BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                String oldToken = this.oldPurchaseToken;
                // Already known to be non-empty from the test above; this check only asserts
                // non-null.
                Intrinsics.checkNotNull(oldToken);
                updateParamsBuilder.setOldPurchaseToken(oldToken);

                // The mode decides how the old subscription is replaced; with token "abc" and mode
                // 2, the flow replaces the subscription bought under "abc" using mode 2.
                updateParamsBuilder.setSubscriptionReplacementMode(this.replacementMode);
                builder.setSubscriptionUpdateParams(updateParamsBuilder.build());
            }

            billingPayClient = this.payClient;
            Object itemForPrice = this.details;
            String offerToken = this.offerToken;
            // The builder and client are saved before suspending so the label 1 branch can restore
            // them.
            this.paramsBuilder = builder;
            this.client = billingPayClient;
            this.label = 1;

            // Unlike the one-time flow, the offer token is passed so the price matches the chosen
            // offer.
            Object priceInfo = billingPayClient.toPriceInfo(itemForPrice, offerToken);
            if (priceInfo == coroutineSingletons) {
                return coroutineSingletons;
            }
            result = priceInfo;
        } else if (label == 1) {
            // The builder and client saved before the suspension are restored here.
            billingPayClient = (BillingPayClient) this.client;
            builder = (BillingFlowParams.Builder) this.paramsBuilder;
            ResultKt.throwOnFailure(result);
        } else {
            // Any label other than 0 or 1 is an illegal resume state.
            byte[] bytes = new byte[0];
            ByteStringHelper byteStringHelper = ByteStringHelper.codec;
            byteStringHelper.getClass();
            throw new IllegalStateException(XorCipher.xorDecode(bytes, new byte[]{}));
        }
        // Set before launching so lastPrice matches the subscription whose flow is about to open.
        billingPayClient.lastPrice = (BillingPayClient.PriceInfo) result;
        // The builder is built only now, after any SubscriptionUpdateParams were added, and the
        // flow is launched on the given activity.
        return this.payClient.billingClient.launchBillingFlow(this.activity, builder.build());

    }
}
