/*
 * Sends analytics for a completed purchase. At label 0 it copies price, currency, type and product
 * id from the PriceInfo. It puts price (0.0 when missing), currency and type into a Bundle. It
 * then sets label 1 and runs AnalyticsLogContinuation through withContext on the Handler-backed
 * dispatcher from CoroutineContexts. If withContext suspends, the marker is returned; on resume at
 * label 1 any failure is rethrown and Unit is returned.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;

import android.content.Context;
import android.os.Bundle;

import coroutines.CoroutineContexts;

import crypto.XorCipher;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = 822, m = "invokeSuspend")
public final class PurchaseLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BillingPayClient.PriceInfo priceInfo;
    public final BillingPayClient  client;
    public final Context appContext;

    public PurchaseLogCoroutine(BillingPayClient.PriceInfo priceinfo, BillingPayClient client, Context context, Continuation continuation) {
        super(2, continuation);
       this.priceInfo = priceinfo;
       this.client = client;
       this.appContext = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseLogCoroutine( priceInfo, client, appContext, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PurchaseLogCoroutine(priceInfo, client, appContext, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                byte[] data = {};
                throw new IllegalStateException(XorCipher.decode(data, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            return unit;
        }
        ResultKt.throwOnFailure(result);
        BillingPayClient.PriceInfo priceinfo = this.priceInfo;
        // Price is boxed and may be null. For example, a PriceInfo with no price and currency
        // "USD" is logged as 0.0 USD.
        Double d = priceinfo.price;
        String currency = priceinfo.currency;
        String productType = priceinfo.type;
        String sku = priceinfo.productId;
        // getClass only null-checks the client, so a null client throws before anything is logged.
        client.getClass();
        Bundle bundle = new Bundle();
        byte[] data = {};
        bundle.putDouble(XorCipher.decode(data, new byte[]{}), d != null ? d.doubleValue() : 0.0);
        bundle.putString(XorCipher.decode(new byte[]{}, new byte[]{}), currency);
        bundle.putString(XorCipher.decode(new byte[]{}, new byte[]{}), productType);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The analytics block runs on this Handler-backed dispatcher, not on the caller's thread.
        HandlerContext coroutinedispatcher = CoroutineContexts.mainDispatcher;
        Context context = this.appContext;
        // Product type and id are passed next to the bundle, which holds only price, currency and
        // type.
        AnalyticsLogContinuation analyticslogcontinuation = new AnalyticsLogContinuation(productType, sku, bundle, context, null);
        // Label 1 is set before withContext, so a resume goes through the i != 0 branch and
        // returns Unit.
        this.label = 1;
        // withContext returns the marker if it suspends; otherwise the block has already finished
        // and Unit is returned.
        return BuildersKt.withContext(coroutinedispatcher, analyticslogcontinuation, this) == coroutinesingletons ? coroutinesingletons : unit;
    }
}
